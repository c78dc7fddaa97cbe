/*
 * Holds two separate lists of TypeCheckBean under list and positionList. Both stay null until set,
 * and each setter stores the reference it is given.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

/**
 * Description : 政务 企事业 选择的部门
 */
public class TypeCheckBaseBean {

    private List<TypeCheckBean> list;
    /**
     * Same element type as list, but kept apart from it.
     */
    private List<TypeCheckBean> positionList;


    public List<TypeCheckBean> getList() {
        return list;
    }

    public void setList(List<TypeCheckBean> list) {
        this.list = list;
    }

    public List<TypeCheckBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<TypeCheckBean> positionList) {
        this.positionList = positionList;
    }
}
