/*
 * Pairs a list of StatisticsMonthBean entries with attendCount. attendCount is held as text and
 * never parsed, and the getter returns the stored list itself.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class StatisticsMonthBaseBean {

    private List<StatisticsMonthBean> list;
    /**
     * Not computed from the size of list; it is only what was last set.
     */
    private String attendCount;

    public String getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(String attendCount) {
        this.attendCount = attendCount;
    }

    public List<StatisticsMonthBean> getList() {
        return list;
    }

    public void setList(List<StatisticsMonthBean> list) {
        this.list = list;
    }
}
