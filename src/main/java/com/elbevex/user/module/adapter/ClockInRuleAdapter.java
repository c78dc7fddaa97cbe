/*
 * Binds a clock-in rule item into an item_clock_in_rule row, showing its time as the title and its
 * content as the description.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ClockInRuleItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class ClockInRuleAdapter extends Strategy<ClockInRuleItemBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, ClockInRuleItemBean clockInRuleItemBean) {
        holder.setText(R.id.tv_title, clockInRuleItemBean.getTime())
                .setText(R.id.tv_desc, clockInRuleItemBean.getContent());
    }

    @Override
    public int layoutId() {
        return R.layout.item_clock_in_rule;
    }
}
