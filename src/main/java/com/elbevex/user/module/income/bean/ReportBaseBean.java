package com.elbevex.user.module.income.bean;

import java.util.List;

/**
 * A page of the user's complaints (getMineReport).
 */
public class ReportBaseBean {
    private List<ReportBean> list;

    public List<ReportBean> getList() {
        return list;
    }
}
