/*
 * Wraps a single list of AdvertiseBoardJobBean, the rows that AdvertiseBoardJobStrategy binds.
 */
package com.elbevex.user.module.advertise.bean;

import java.util.List;

public class AdvertiseBoardJobBaseBean {
    private List<AdvertiseBoardJobBean> list;

    public List<AdvertiseBoardJobBean> getList() {
        return list;
    }

    public void setList(List<AdvertiseBoardJobBean> list) {
        this.list = list;
    }
}
