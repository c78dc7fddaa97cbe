/*
 * Wraps a list of BusinessLogBean entries in one field with a plain getter and setter. The list is
 * null until it is set.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

public class BusinessLogBase {

    private List<BusinessLogBean> list;

    public List<BusinessLogBean> getList() {
        return list;
    }

    public void setList(List<BusinessLogBean> list) {
        this.list = list;
    }

}
