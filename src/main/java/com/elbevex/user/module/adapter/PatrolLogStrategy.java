/*
 * Binds a patrol log row with the creation time, a normal or abnormal status text, and the patrol
 * officer's name after a label.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.PatrolLogBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 巡查日志
 */
public class PatrolLogStrategy extends Strategy<PatrolLogBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, PatrolLogBean logBean) {
        // The status view is marked selected exactly when the log is not normal, so its
        // selected-state styling marks abnormal entries.
        holder.setText(R.id.tv_time,logBean.getCreateTime())
                .setText(R.id.tv_status,logBean.isNormal() ? "无异常" : "有异常")
                .setSelected(R.id.tv_status,!logBean.isNormal())
                .setText(R.id.tv_user,"禁毒巡查员：" + logBean.getPatrolRealName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_patrol_log;
    }
}
