/*
 * Fills an item_business_log row from a BusinessLogBean with event time, description, an urgency
 * line after the label "紧急程度：" (urgency level) and the status text.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.BusinessLogBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class BusinessLogAdapter extends Strategy<BusinessLogBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, BusinessLogBean data) {
        // tv_status is selected only when the status text equals "异常" (abnormal), so the layout
        // can mark abnormal entries apart from the rest.
        holder.setText(R.id.tv_time, data.getEventTime())
                .setText(R.id.tv_content, data.getEventDesc())
                .setText(R.id.tv_urgency_type, "紧急程度：" +data.getUrgencyTypeInfo())
                .setText(R.id.tv_status, data.getStatus())
                .setSelected(R.id.tv_status,data.getStatus().equals("异常"));
    }

    @Override
    public int layoutId() {
        return R.layout.item_business_log;
    }
}
