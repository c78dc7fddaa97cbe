package com.elbevex.user.module.income.bean;

import java.util.List;

/**
 * A page of recharge records (getRechargeRecord).
 */
public class RechargeRecordBaseBean {
    private List<RechargeRecordBean> list;

    public List<RechargeRecordBean> getList() {
        return list;
    }
}
