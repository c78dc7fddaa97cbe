/*
 * Binds a report row, showing the complaint time, the complaint target in the alarm-type slot, and
 * the content in the place-responsible slot.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.ReportBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class ReportAdapter extends Strategy<ReportBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, ReportBean reportBean) {
        holder.setText(R.id.tv_time, reportBean.getComplaintTime())
                .setText(R.id.tv_alarm_type, reportBean.getTarget())
                .setText(R.id.tv_place_responsible, reportBean.getContent());
    }

    @Override
    public int layoutId() {
        return R.layout.item_report_mine;
    }
}
