/*
 * Shows one JobHopeBean as a job-expectation row. The expected address in brackets comes before
 * the position name, e.g. address A and position P give "[A] P". The salary follows a fixed
 * prefix, and a default badge is visible only when the bean is enabled.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobHopeBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobHopeStrategy extends Strategy<JobHopeBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobHopeBean bean) {
        holder.setText(R.id.tv_name,"["+bean.getExpectationAddress()+"] "+bean.getPositionName())
                .setText(R.id.tv_money,"期望薪资："+bean.getSalary())
                .setVisibility(R.id.tv_default,bean.isEnabled()?View.VISIBLE:View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_hope;
    }
}
