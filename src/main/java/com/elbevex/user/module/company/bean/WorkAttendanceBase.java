/*
 * Wraps a list of WorkAttendanceBean records. setList stores the given reference, and the list
 * starts out null.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

/**
 * Description : 考勤规则
 */
public class WorkAttendanceBase {


    private List<WorkAttendanceBean> list;

    public List<WorkAttendanceBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceBean> list) {
        this.list = list;
    }
}
