/*
 * Wraps certJobList, a list of OnlineExamBean that is null until set. The getter returns the held
 * list rather than a copy.
 */
package com.elbevex.user.module.certificate.bean;

import java.util.List;

public class OnlineExamBaseBean {
    private List<OnlineExamBean> certJobList;

    public List<OnlineExamBean> getCertJobList() {
        return certJobList;
    }

    public void setCertJobList(List<OnlineExamBean> certJobList) {
        this.certJobList = certJobList;
    }
}
