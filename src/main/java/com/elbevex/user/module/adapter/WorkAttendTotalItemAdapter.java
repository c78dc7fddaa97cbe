/*
 * Binds one row of the attendance summary list: the person's name, their attendance count, and
 * then either a clocked-in/not-clocked-in label or a clock-times block, chosen by the status set
 * on the adapter.
 */
package com.elbevex.user.module.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.WorkAttendTotalItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 描述 : 已打卡未打卡adapter
 */

public class WorkAttendTotalItemAdapter extends Strategy<WorkAttendTotalItemBean> {

    /**
     * Picks the row layout for every row: 1 shows the status label and hides the clock-times
     * block, and any other value, including the default 0, does the reverse.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendTotalItemBean data) {
        holder.setText(R.id.tv_name, data.getRealName());
        // The count view is selected only when the count is 0, so its selector can style zero
        // counts apart, for example "0" selected and "3" not.
        holder.setText(R.id.tv_count, data.getAttendCount() + "").setSelected(R.id.tv_count, data.getAttendCount() == 0);

        if (status == 1) {
            holder.setVisibility(R.id.tv_clock_status, View.VISIBLE);
            holder.setVisibility(R.id.ll_clock_times, View.GONE);

            if (data.isAttend()) {
                holder.setText(R.id.tv_clock_status, "已打卡");
            } else {
                holder.setText(R.id.tv_clock_status, "未打卡");
            }

        } else {
            holder.setVisibility(R.id.tv_clock_status, View.GONE);
            holder.setVisibility(R.id.ll_clock_times, View.VISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_work_attend_total_item;
    }

}
