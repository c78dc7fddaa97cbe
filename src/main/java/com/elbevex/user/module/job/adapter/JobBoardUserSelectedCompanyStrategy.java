/*
 * Fills a favourited-company row from a JobIndexBean: place avatar and name, people count joined
 * to category info by two spaces, and the favourite date in the time field.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 收藏的企业
 */
public class JobBoardUserSelectedCompanyStrategy extends Strategy<JobIndexBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, JobIndexBean bean) {
        holder.setImage(R.id.img_header, bean.getPlaceAvatar())
                .setText(R.id.tv_name, bean.getPlaceName())
                .setText(R.id.tv_person, bean.getPeopleNumber() + "  " + bean.getPlaceCategoryInfo());
        // There is no emptiness check here: the favourite date is written as-is on every bind.
        holder.setText(R.id.tv_time, bean.getFavoriteDate());
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_board_user_selected_company;
    }
}
