/*
 * Holds a dateGroup string with two separate lists of EInvoiceBean, list and c, each with its own
 * getter and setter; neither list is created here, so both start null.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

public class EInvoiceBaseChildBean {
    private String dateGroup;
    private List<EInvoiceBean> c;

    private List<EInvoiceBean> list;

    public List<EInvoiceBean> getList() {
        return list;
    }

    public void setList(List<EInvoiceBean> list) {
        this.list = list;
    }

    public List<EInvoiceBean> getC() {
        return c;
    }

    public void setC(List<EInvoiceBean> c) {
        this.c = c;
    }

    public String getDateGroup() {
        return dateGroup;
    }

    public void setDateGroup(String dateGroup) {
        this.dateGroup = dateGroup;
    }

}
