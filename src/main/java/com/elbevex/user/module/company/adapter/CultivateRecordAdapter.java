/*
 * Binds a CultivateRecordBean into an item_cultivate_record row: upload time, title, and a third
 * line labelled "培训日期:" (training date) followed by the training date, placed in the view with id
 * tv_user_name.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.CultivateRecordBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class CultivateRecordAdapter extends Strategy<CultivateRecordBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, CultivateRecordBean data) {
        holder.setText(R.id.tv_time, data.getUploadTime())
                .setText(R.id.tv_name, data.getTitle())
                .setText(R.id.tv_user_name, "培训日期:" + data.getTrainingDate());
    }

    @Override
    public int layoutId() {
        return R.layout.item_cultivate_record;
    }
}
