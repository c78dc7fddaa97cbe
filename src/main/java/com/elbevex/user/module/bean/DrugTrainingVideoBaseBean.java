/*
 * Wraps one list of DrugTrainingVideoBean in the field list; the getter returns that same list.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class DrugTrainingVideoBaseBean {
    private List<DrugTrainingVideoBean> list;

    public List<DrugTrainingVideoBean> getList() {
        return list;
    }

    public void setList(List<DrugTrainingVideoBean> list) {
        this.list = list;
    }
}
