/*
 * Binds a clock-in record row, showing a clocked-in label followed by the attend time, and the
 * attendance place name below it.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ClockInfoChildBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class StatisticsAdapter extends Strategy<ClockInfoChildBean> {
    @Override
    public void onBindViewHolder(FasterHolder fasterHolder, ClockInfoChildBean clockInfoChildBean) {
        fasterHolder.setText(R.id.tv_start_is_open, "已打卡 " + clockInfoChildBean.getAttendTime());
        fasterHolder.setText(R.id.tv_start_place, clockInfoChildBean.getAttendancePlaceName());

    }

    @Override
    public int layoutId() {
        return R.layout.item_statistics;
    }
}
