/*
 * Wraps a list of WorkAttendanceUserInfoBean, the same element type that WorkAttendanceUserBean
 * holds for each department.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

public class UserManagerListBase {

    private List<WorkAttendanceUserInfoBean> list;

    public List<WorkAttendanceUserInfoBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceUserInfoBean> list) {
        this.list = list;
    }
}
