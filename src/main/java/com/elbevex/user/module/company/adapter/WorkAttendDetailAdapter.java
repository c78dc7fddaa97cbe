/*
 * Renders one attendance summary entry as a row with the person's real name and avatar image,
 * filled through the holder's chained setters.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.WorkAttendTotalItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendDetailAdapter extends Strategy<WorkAttendTotalItemBean> {
    @Override
    public int layoutId() {
        return R.layout.item_work_attend_detail;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendTotalItemBean item) {
        holder.setText(R.id.tv_name,item.getRealName())
                .setImage(R.id.img_header,item.getAvatar());
    }
}
