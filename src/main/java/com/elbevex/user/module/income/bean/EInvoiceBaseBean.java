/*
 * Wraps one list of EInvoiceBaseChildBean groups; getList returns null until setList has been
 * called.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

public class EInvoiceBaseBean {
    private List<EInvoiceBaseChildBean> list;

    public EInvoiceBaseBean() {
    }

    public List<EInvoiceBaseChildBean> getList() {
        return list;
    }

    public void setList(List<EInvoiceBaseChildBean> list) {
        this.list = list;
    }

}
