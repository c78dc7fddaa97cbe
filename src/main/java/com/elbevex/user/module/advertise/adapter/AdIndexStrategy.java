/*
 * Binds one JobIndexBean into the item_ad_index row through the chained FasterHolder setters. It
 * fills the avatar, name and position, plus a line joining the salary and arrivePosition after the
 * 期望薪资 label.
 */
package com.elbevex.user.module.advertise.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class AdIndexStrategy extends Strategy<JobIndexBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobIndexBean data) {
        holder.setImage(R.id.img_header,data.getAvatar()).
                setText(R.id.tv_user_name,data.getRealName())
                .setText(R.id.tv_job_name,data.getPositionName())
                .setText(R.id.tv_desc,"期望薪资："+data.getSalary()+" "+data.getArrivePosition());
        // The shared item_ad_index layout has a tv_time view that this bean gives no date for, so
        // it is hidden on every bind.
        holder.setVisibility(R.id.tv_time,View.GONE);
    }


    @Override
    public int layoutId() {
        return R.layout.item_ad_index;
    }
}
