/*
 * Holds the list of MyRegistrationBean entries, which is null until setExamList runs. getExamList
 * hands back that same list object, not a copy.
 */
package com.elbevex.user.module.certificate.bean;

import java.util.List;

public class MyRegistrationBaseBean {
    private List<MyRegistrationBean> examList;

    public List<MyRegistrationBean> getExamList() {
        return examList;
    }

    public void setExamList(List<MyRegistrationBean> examList) {
        this.examList = examList;
    }
}
