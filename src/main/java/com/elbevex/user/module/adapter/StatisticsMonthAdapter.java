/*
 * Binds a month statistics row as the attend date followed by the weekday number in parentheses;
 * for example, a weekNum of 3 appends "(星期3)".
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.StatisticsMonthBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class StatisticsMonthAdapter extends Strategy<StatisticsMonthBean> {
    @Override
    public void onBindViewHolder(FasterHolder fasterHolder, StatisticsMonthBean bean) {
        fasterHolder.setText(R.id.tv_content, bean.getAttendDate() + "(星期" + bean.getWeekNum() + ")");
    }

    @Override
    public int layoutId() {
        return R.layout.item_statistics_month;
    }
}
