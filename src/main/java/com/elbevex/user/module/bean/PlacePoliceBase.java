/*
 * Wraps one list of PlacePoliceBean, a type from the company bean package, in the field list, with
 * a plain getter and setter.
 */
package com.elbevex.user.module.bean;

import com.elbevex.user.module.company.bean.PlacePoliceBean;

import java.util.List;

public class PlacePoliceBase {
    private List<PlacePoliceBean> list;

    public List<PlacePoliceBean> getList() {
        return list;
    }

    public void setList(List<PlacePoliceBean> list) {
        this.list = list;
    }
}
