/*
 * Wraps a list of SalaryPayBean items; the list stays null until setList is called.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

public class SalaryPayBaseBean {
    private List<SalaryPayBean> list;

    public SalaryPayBaseBean() {
    }

    public List<SalaryPayBean> getList() {
        return list;
    }

    public void setList(List<SalaryPayBean> list) {
        this.list = list;
    }

}
