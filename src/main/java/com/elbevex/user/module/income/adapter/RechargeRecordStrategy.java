/*
 * Binds one recharge record row: the record's info is its name, the pay date its time and the
 * amount its money text, each passed straight from RechargeRecordBean.
 */
package com.elbevex.user.module.income.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.RechargeRecordBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 充值记录<明细记录> 适配器
 */
public class RechargeRecordStrategy extends Strategy<RechargeRecordBean> {

    @Override
    public int layoutId() {
        return R.layout.item_recharge_record;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, RechargeRecordBean item) {
        holder.setText(R.id.tv_name, item.getInfo())
                .setText(R.id.tv_time, item.getPayDate())
                .setText(R.id.tv_money, item.getAmount());
    }
}
