/*
 * Binds a DrugTrainingVideoBean into an item_durg_traning_video row with its title, and loads
 * img_header from the video URL rather than from a cover field, unlike DrugTrainingTextAdapter.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DrugTrainingVideoAdapter extends Strategy<DrugTrainingVideoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, DrugTrainingVideoBean data) {
        holder.setText(R.id.tv_name,data.getTitle());
        holder.setImage(R.id.img_header,data.getVideoUrl());
    }

    @Override
    public int layoutId() {
        return R.layout.item_durg_traning_video;
    }
}
