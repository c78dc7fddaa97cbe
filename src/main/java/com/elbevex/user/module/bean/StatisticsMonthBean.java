/*
 * Holds one entry of two strings, attendDate and weekNum. Both are text, including weekNum, and
 * nothing here parses or checks them.
 */
package com.elbevex.user.module.bean;

public class StatisticsMonthBean {

    private String attendDate;
    private String weekNum;

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }
}
