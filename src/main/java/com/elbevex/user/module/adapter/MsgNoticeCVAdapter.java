/*
 * Binds a candidate notice row with the avatar, real name, position, labelled expected salary,
 * arrival status and a time, plus an unread dot that is shown only while the item is unread.
 */
package com.elbevex.user.module.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class MsgNoticeCVAdapter extends Strategy<JobIndexBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, JobIndexBean msgNoticeBean) {
        holder.setImage(R.id.img_header, msgNoticeBean.getAvatar())
                .setText(R.id.tv_user_name, msgNoticeBean.getRealName())
                .setText(R.id.tv_position_name, msgNoticeBean.getPositionName())
                .setText(R.id.tv_price, "期望薪资：" +msgNoticeBean.getSalary())
                .setText(R.id.tv_status,msgNoticeBean.getArrivePosition())
                .setText(R.id.tv_time,msgNoticeBean.getResumeDate())
                .setVisibility(R.id.view_unread,msgNoticeBean.isBeRead() ? View.GONE : View.VISIBLE);
        // The time text is chosen in order: the communication date if non-empty, otherwise the
        // resume date if non-empty, otherwise the invite date. This overrides the resume date set
        // above. For example, a commDate of "" and a null resumeDate show the invite date.
        if(msgNoticeBean.getCommDate() != null && !msgNoticeBean.getCommDate().equals("")) {
            holder.setText(R.id.tv_time,msgNoticeBean.getCommDate());
        } else if(msgNoticeBean.getResumeDate() != null && !msgNoticeBean.getResumeDate().equals("")){
            holder.setText(R.id.tv_time,msgNoticeBean.getResumeDate());
        } else {
            holder.setText(R.id.tv_time,msgNoticeBean.getInviteDate());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_msg_notice_cv;
    }
}
