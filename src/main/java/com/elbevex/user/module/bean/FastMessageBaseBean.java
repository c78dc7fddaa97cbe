/*
 * Wraps one list of FastMessageBean in the field quickMsgList. The getter returns the stored list
 * itself, which stays null until it is set.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class FastMessageBaseBean {
    private List<FastMessageBean> quickMsgList;

    public List<FastMessageBean> getQuickMsgList() {
        return quickMsgList;
    }

    public void setQuickMsgList(List<FastMessageBean> quickMsgList) {
        this.quickMsgList = quickMsgList;
    }
}
