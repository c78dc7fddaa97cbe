/*
 * Renders one JobRewardBean as a selectable tag: its tag name as the text, with the text view's
 * selected state following isCheck, in the reward item layout.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobRewardStrategy extends Strategy<JobRewardBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobRewardBean jobRewardBean) {
        holder.setText(R.id.tv_content,jobRewardBean.getTagName())
                .setSelected(R.id.tv_content,jobRewardBean.isCheck());
    }

    @Override
    public int layoutId() {
        return R.layout.item_reward;
    }
}
