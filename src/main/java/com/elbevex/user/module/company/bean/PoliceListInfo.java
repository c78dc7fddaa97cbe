/*
 * Wraps a list of PoliceListBean entries. The list stays null until setList is called.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

/**
 * Description : 警卫名下列表
 */
public class PoliceListInfo {

    private List<PoliceListBean> list;

    public List<PoliceListBean> getList() {
        return list;
    }

    public void setList(List<PoliceListBean> list) {
        this.list = list;
    }
}
