/*
 * Renders an IndustryBean as a filter option: its industry name as text, with the text view's
 * selected state following isChecked.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobFilterStrategy extends Strategy<IndustryBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, IndustryBean bean) {
        holder.setText(R.id.tv_content,bean.getIndustryName())
                .setSelected(R.id.tv_content,bean.isChecked());
        // The check marker is set both ways, so a recycled row that was checked does not keep a
        // stale marker.
        if (bean.isChecked()){
            holder.setVisibility(R.id.view_check,View.VISIBLE);
        }else
            holder.setVisibility(R.id.view_check,View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_filter;
    }
}
