/*
 * Renders one WorkBean as a work-experience row: company name, start and end dates joined by a
 * hyphen, position, and work description. It also shows a right-hand image whose visibility
 * follows the hideRightImg flag set by the caller.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.WorkBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class MineCVJobStrategy extends Strategy<WorkBean> {

    private boolean hideRightImg;

    public void setHideRightImg(boolean hideRightImg){
        this.hideRightImg = hideRightImg;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkBean workBean) {
        holder.setText(R.id.tv_company_name,workBean.getCompanyName())
                .setText(R.id.tv_time,workBean.getStartDate()+"-"+workBean.getEndDate())
                .setText(R.id.tv_position,workBean.getPositionName())
                .setText(R.id.tv_desc,workBean.getWorkContent());

        // Both cases set visibility explicitly, so a recycled row always reflects the current
        // flag.
        if (hideRightImg){
            holder.setVisibility(R.id.img_right,View.GONE);
        }else {
            holder.setVisibility(R.id.img_right,View.VISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_mine_cv_job;
    }
}
