/*
 * Pairs an average star rating with the list of individual TaskEvaluateBean entries. Both are
 * plain get/set fields with no checks, so the list may be null.
 */
package com.elbevex.user.module.task.bean;

import java.util.List;

public class TaskEvaluateBaseBean {
    private double avgStar;
    private List<TaskEvaluateBean> list;

    public double getAvgStar() {
        return avgStar;
    }

    public void setAvgStar(double avgStar) {
        this.avgStar = avgStar;
    }

    public List<TaskEvaluateBean> getList() {
        return list;
    }

    public void setList(List<TaskEvaluateBean> list) {
        this.list = list;
    }
}
