/*
 * Wraps a list of PatrolLogBean in the field list; the getter returns that same list.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class PatrolLogBaseBean {
    private List<PatrolLogBean> list;

    public List<PatrolLogBean> getList() {
        return list;
    }

    public void setList(List<PatrolLogBean> list) {
        this.list = list;
    }
}
