/*
 * Binds a position notice row with the manager's avatar and name, the place, the city and district
 * joined by a space, an unread dot, a time, and an optional row of benefit tags.
 */
package com.elbevex.user.module.adapter;

import android.view.View;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class MsgNoticePositionAdapter extends Strategy<JobIndexBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobIndexBean msgNoticeBean) {
        holder.setImage(R.id.img_header, msgNoticeBean.getManagerAvatar())
                .setText(R.id.tv_user_name, msgNoticeBean.getManagerName())
                .setText(R.id.tv_company_name, msgNoticeBean.getPlaceName())
                .setText(R.id.tv_address,msgNoticeBean.getCity() + " " +msgNoticeBean.getDistrict());
        // Personal accounts show the dot while the item is unread; other accounts show it when the
        // unread count is above zero, so a count of 0 hides it and a count of 2 shows it.
        if(App.isPersonal()) {
            holder.setVisibility(R.id.view_unread,msgNoticeBean.isBeRead() ? View.GONE : View.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_unread,msgNoticeBean.getUnreadNum() > 0 ? View.VISIBLE : View.GONE);
        }
        // Uses the communication date when it is non-empty; otherwise it always falls back to the
        // invite date, with no resume-date step.
        if(msgNoticeBean.getCommDate() != null && !msgNoticeBean.getCommDate().equals("")) {
            holder.setText(R.id.tv_time,msgNoticeBean.getCommDate());
        } else {
            holder.setText(R.id.tv_time,msgNoticeBean.getInviteDate());
        }

        JobRewardView jobRewardView = holder.findViewById(R.id.job_reward);
        // A null or empty tag list hides the tag view; both branches set the visibility, so the
        // view's state always matches the current item.
        if(msgNoticeBean.getBenefitsTagNameList() != null && !msgNoticeBean.getBenefitsTagNameList().isEmpty()) {
            jobRewardView.setListData1(msgNoticeBean.getBenefitsTagNameList());
            jobRewardView.setVisibility(View.VISIBLE);
        } else {
            jobRewardView.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_msg_notice_positions;
    }
}
