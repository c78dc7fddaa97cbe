/*
 * Shows one reward string as the text of a single item in the company-reward layout; the string is
 * bound unchanged.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobCompanyDetailRewardStrategy extends Strategy<String> {
    @Override
    public void onBindViewHolder(FasterHolder holder, String s) {
        holder.setText(R.id.tv_content,s);
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_company_reward;
    }
}
