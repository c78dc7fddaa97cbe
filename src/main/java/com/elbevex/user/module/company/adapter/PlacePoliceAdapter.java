/*
 * Fills an item_place_police row from a PlacePoliceBean: creation time, alarm type, urgency after
 * the label "紧急程度：", place name, the person in charge after "场所负责人：" and the status text.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.PlacePoliceBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class PlacePoliceAdapter extends Strategy<PlacePoliceBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, PlacePoliceBean data) {
        // Selection follows the numeric status (only 0 is selected), not the status text shown in
        // the same view.
        holder.setText(R.id.tv_time, data.getCreateTime())
                .setText(R.id.tv_alarm_type, data.getAlarmTypeInfo())
                .setText(R.id.tv_urgency_type, "紧急程度：" +data.getUrgencyTypeInfo())
                .setText(R.id.tv_place_name, data.getPlaceName())
                .setText(R.id.tv_place_responsible, "场所负责人：" +data.getPlaceResponsible())
                .setText(R.id.tv_status, data.getStatusInfo())
                .setSelected(R.id.tv_status,data.getStatus() == 0);

    }

    @Override
    public int layoutId() {
        return R.layout.item_place_police;
    }
}
