/*
 * Wraps a list of ChooseSchoolBean that stays null until it is set. The getter returns the stored
 * list itself, so a caller who changes it changes this bean's list.
 */
package com.elbevex.user.module.certificate.bean;

import java.util.List;

public class ChooseSchoolBaseBean {
    private List<ChooseSchoolBean> schoolList;

    public List<ChooseSchoolBean> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<ChooseSchoolBean> schoolList) {
        this.schoolList = schoolList;
    }
}
