package com.elbevex.user.module.income.bean;

import java.util.List;

/**
 * A project of invoicing categories: its name and the categories under it.
 */
public class InvoicingCategoryBaseChildBean {
    private String projectName;
    private List<InvoicingCategoryBean> list;

    public String getProjectName() {
        return projectName;
    }

    public List<InvoicingCategoryBean> getList() {
        return list;
    }
}
