/*
 * Wraps a list of InvoiceHeaderBean entries; the list is null until setList runs.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

public class InvoiceHeaderBaseBean {
    private List<InvoiceHeaderBean> list;

    public InvoiceHeaderBaseBean() {
    }

    public List<InvoiceHeaderBean> getList() {
        return list;
    }

    public void setList(List<InvoiceHeaderBean> list) {
        this.list = list;
    }


}
