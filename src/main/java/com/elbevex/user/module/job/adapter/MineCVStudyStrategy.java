/*
 * Shows one EduBean as an education row: the school name, and a line joining education info to the
 * major.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.EduBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class MineCVStudyStrategy extends Strategy<EduBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, EduBean eduBean) {
        holder.setText(R.id.tv_school_name,eduBean.getSchool());
        // Education background info is preferred; only when it is null does the type info fill the
        // slot, e.g. null info with type T and major M gives "T M".
        if (eduBean.getEduBgInfo()!= null){
            holder.setText(R.id.tv_major,eduBean.getEduBgInfo()+" "+eduBean.getMajor());
        }else {
            holder.setText(R.id.tv_major,eduBean.getEduBgTypeInfo()+" "+eduBean.getMajor());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_mine_cv_study;
    }
}
