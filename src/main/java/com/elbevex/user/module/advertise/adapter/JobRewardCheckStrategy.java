/*
 * Binds one JobRewardBean into a tag cell: the tag name becomes the text and the bean's check flag
 * sets the view's selected state.
 */
package com.elbevex.user.module.advertise.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobRewardCheckStrategy extends Strategy<JobRewardBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobRewardBean data) {
        holder.setText(R.id.tv_content, data.getTagName()).setSelected(R.id.tv_content,data.isCheck());
    }

    @Override
    public int layoutId() {
        return R.layout.item_reward_check;
    }
}
