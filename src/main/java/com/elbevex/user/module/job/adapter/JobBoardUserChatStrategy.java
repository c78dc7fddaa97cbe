/*
 * Binds a JobIndexBean into a chat-list row: place name, manager avatar and name, and city plus
 * district joined by a space, then a date line and an optional benefits strip.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobBoardUserChatStrategy extends Strategy<JobIndexBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobIndexBean bean) {
        holder.setText(R.id.tv_company_name,bean.getPlaceName())
                .setImage(R.id.img_header,bean.getManagerAvatar())
                .setText(R.id.tv_user_name,bean.getManagerName())
                .setText(R.id.tv_address,bean.getCity()+" "+bean.getDistrict());
        // tv_time is cleared first; a null or empty date leaves it blank, only a real value is written.
        holder.setText(R.id.tv_time,"");
        if (bean.getCommDate()!=null && !bean.getCommDate().equals("")){
            holder.setText(R.id.tv_time,bean.getCommDate());
        }
        // Runs after the communication date, so a non-empty resume date overwrites it; e.g. comm
        // date A with resume date B shows B, while A alone shows A.
        if (bean.getResumeDate()!=null &&!bean.getResumeDate().equals("")){
            holder.setText(R.id.tv_time,bean.getResumeDate());
        }
        JobRewardView jobRewardView = holder.findViewById(R.id.job_reward);
        // Recycled rows may still carry an old strip, so it is hidden whenever the tag-name list
        // is null or empty.
        if (bean.getBenefitsTagNameList()!=null && !bean.getBenefitsTagNameList().isEmpty()){
            jobRewardView.setListData1(bean.getBenefitsTagNameList());
            jobRewardView.setVisibility(View.VISIBLE);
        }else {
            jobRewardView.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_board_user_chat;
    }
}
