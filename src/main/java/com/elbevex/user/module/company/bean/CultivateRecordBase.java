/*
 * Wraps a list of CultivateRecordBean entries in one field with a plain getter and setter. The
 * list stays null until it is set.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

public class CultivateRecordBase {


    private List<CultivateRecordBean> list;

    public List<CultivateRecordBean> getList() {
        return list;
    }

    public void setList(List<CultivateRecordBean> list) {
        this.list = list;
    }
}
