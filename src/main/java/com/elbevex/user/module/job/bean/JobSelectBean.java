/*
 * Pairs a name with a list of JobIndexBean items. The constructor stores both references as given,
 * with no null check and no copy.
 */
package com.elbevex.user.module.job.bean;

import java.util.List;

public class JobSelectBean {
    private String name;
    private List<JobIndexBean> listData;

    public JobSelectBean(String name, List<JobIndexBean> listData) {
        this.name = name;
        this.listData = listData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JobIndexBean> getListData() {
        return listData;
    }

    public void setListData(List<JobIndexBean> listData) {
        this.listData = listData;
    }
}
