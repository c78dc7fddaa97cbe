/*
 * Shows one distance option per row: the distance value with a meters suffix, and a check mark
 * that appears only when that option's check flag is set.
 */
package com.elbevex.user.module.company.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.DistanceBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendanceDistanceAdapter extends Strategy<DistanceBean> {
    @Override
    public int layoutId() {
        return R.layout.item_work_attendance_distance;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, DistanceBean item) {
        holder.setText(R.id.tv_content,item.getDistance()+"米");
        // GONE, not INVISIBLE, so an unchecked row gives no space to the check mark.
        holder.setVisibility(R.id.img_check,item.isCheck()? View.VISIBLE:View.GONE);
    }
}
