/*
 * Describes one week with three strings: weekNum and the start and end date texts. All three are
 * stored as given.
 */
package com.elbevex.user.module.bean;

public class WeekBean {

    private String weekNum;
    /**
     * Nothing here parses these dates or checks that the start comes before the end.
     */
    private String weekDateStartInfo;
    private String weekDateEndInfo;

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public String getWeekDateStartInfo() {
        return weekDateStartInfo;
    }

    public void setWeekDateStartInfo(String weekDateStartInfo) {
        this.weekDateStartInfo = weekDateStartInfo;
    }

    public String getWeekDateEndInfo() {
        return weekDateEndInfo;
    }

    public void setWeekDateEndInfo(String weekDateEndInfo) {
        this.weekDateEndInfo = weekDateEndInfo;
    }
}
