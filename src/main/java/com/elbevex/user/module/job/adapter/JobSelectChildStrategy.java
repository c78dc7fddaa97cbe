/*
 * Draws one JobFilterBean as an option cell inside a filter group, with its name as text and its
 * selected state following isCheck; it reuses the same item layout as the city filter.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobSelectChildStrategy extends Strategy<JobFilterBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobFilterBean jobFilterBean) {
        holder.setText(R.id.tv_content,jobFilterBean.getName())
                .setSelected(R.id.tv_content,jobFilterBean.isCheck());
    }

    @Override
    public int layoutId() {
        return R.layout.item_filter_select;
    }
}
