/*
 * Binds a DrugTrainingVideoBean into an item_durg_training_text row: title, creation time and the
 * cover image loaded into img_header, all through the holder's chained setters, so each entry
 * pairs a thumbnail with its heading and date.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DrugTrainingTextAdapter extends Strategy<DrugTrainingVideoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, DrugTrainingVideoBean data) {
        holder.setText(R.id.tv_name, data.getTitle())
                .setText(R.id.tv_time, data.getCreateTime())
                .setImage(R.id.img_header, data.getCover());
    }

    @Override
    public int layoutId() {
        return R.layout.item_durg_training_text;
    }
}
