/*
 * Holds one week's attendance summary as plain values: a week number, start and end day strings, a
 * working-hours string, a list of per-person items and two counters. Getters return exactly what
 * the setters stored, with no checks, no defaults beyond Java's and no values derived from one
 * another.
 */
package com.elbevex.user.module.bean;

import java.util.List;

/**
 * 考勤列表-->全部
 */
public class WorkAttendTotalItemBase {

    private int weekNum;
    private String weekStartDay; // 周一
    private String weekEndDay;//周日
    private String workingHours;
    /**
     * Starts as null until setList is called, and getList hands back the same list reference that
     * was stored, so changes made through either side are seen by both.
     */
    private List<WorkAttendTotalItemBean> list;
    /**
     * Both counters are stored as given and are never worked out from the size or contents of the
     * list.
     */
    private int punchInNum;
    private int clockedNum;

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getWeekStartDay() {
        return weekStartDay;
    }

    public int getClockedNum() {
        return clockedNum;
    }

    public void setClockedNum(int clockedNum) {
        this.clockedNum = clockedNum;
    }

    public int getPunchInNum() {
        return punchInNum;
    }

    public void setPunchInNum(int punchInNum) {
        this.punchInNum = punchInNum;
    }

    public void setWeekStartDay(String weekStartDay) {
        this.weekStartDay = weekStartDay;
    }

    public String getWeekEndDay() {
        return weekEndDay;
    }

    public void setWeekEndDay(String weekEndDay) {
        this.weekEndDay = weekEndDay;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public List<WorkAttendTotalItemBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendTotalItemBean> list) {
        this.list = list;
    }


}
