/*
 * Wraps a list of InvoicingCategoryBaseChildBean groups; getList returns null until setList has
 * been called.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

public class InvoicingCategoryBaseBean {
    private List<InvoicingCategoryBaseChildBean> list;

    public InvoicingCategoryBaseBean() {
    }

    public List<InvoicingCategoryBaseChildBean> getList() {
        return list;
    }

    public void setList(List<InvoicingCategoryBaseChildBean> list) {
        this.list = list;
    }

}
