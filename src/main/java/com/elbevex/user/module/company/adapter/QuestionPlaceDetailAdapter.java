/*
 * Lists issues recorded for a place: time, content, the inspecting officer after "检查民警:" and a
 * status text derived from the numeric code.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.PlacePoliceBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class QuestionPlaceDetailAdapter extends Strategy<PlacePoliceBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, PlacePoliceBean data) {
        // Status 0 shows 待整改 (pending rectification) and any other value 已整改 (rectified); only
        // status 1 sets tv_status selected, so a status of 2 reads rectified yet stays unselected.
        holder.setText(R.id.tv_time, data.getCreateTime())
                .setText(R.id.tv_name, data.getContent())
                .setText(R.id.tv_user_name, "检查民警:" +data.getPoliceUserName())
                .setText(R.id.tv_status, data.getStatus() == 0 ? "待整改":"已整改")
                .setSelected(R.id.tv_status,data.getStatus() == 1);
    }

    @Override
    public int layoutId() {
        return R.layout.item_question_detail;
    }
}
