/*
 * Wraps one list of DrugPatrolItemBean in the field list, with only a getter and a setter.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class DrugPatrolItemBaseBean {
    private List<DrugPatrolItemBean> list;

    public List<DrugPatrolItemBean> getList() {
        return list;
    }

    public void setList(List<DrugPatrolItemBean> list) {
        this.list = list;
    }
}
