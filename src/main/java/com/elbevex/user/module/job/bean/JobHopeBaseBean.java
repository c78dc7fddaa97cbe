/*
 * Holds one list of JobHopeBean entries, which is null until setList stores one.
 */
package com.elbevex.user.module.job.bean;

import java.util.List;

public class JobHopeBaseBean {
    private List<JobHopeBean> list;

    public List<JobHopeBean> getList() {
        return list;
    }

    public void setList(List<JobHopeBean> list) {
        this.list = list;
    }
}
