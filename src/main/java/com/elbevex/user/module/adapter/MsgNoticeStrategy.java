/*
 * Binds a message notice row with a title derived from the message type, the creation time, the
 * content, the subtitle, and a new-dot that is shown only while the message is unread. For type 0
 * messages, the detail line is then replaced by an invitation validity text.
 */
package com.elbevex.user.module.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.utils.TypeCheckUtil;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class MsgNoticeStrategy extends Strategy<MsgNoticeBase.MsgNoticeBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, MsgNoticeBase.MsgNoticeBean msgNoticeBean) {
        holder.setText(R.id.tv_title, TypeCheckUtil.msgType(msgNoticeBean.getMsgType()))
                .setText(R.id.tv_time, msgNoticeBean.getCreateTime())
                .setText(R.id.tv_content, msgNoticeBean.getContent())
                .setText(R.id.tv_detail, msgNoticeBean.getSubtitle())
                .setVisibility(R.id.view_new,msgNoticeBean.isBeRead() ? View.GONE : View.VISIBLE);
        // For type 0, the subtitle set above is overwritten by a text built with SpannableFactory:
        // a validity label, the expiry time in the red_hot color, and an expiry suffix.
        if(msgNoticeBean.getMsgType() == 0) {
            // 展示过期时间
            holder.setText(R.id.tv_detail, SpannableFactory.create("邀请有效期：")
                    .append(msgNoticeBean.getExpireTime())
                    .foregroundColor(ContextCompat.getColor(holder.getContext(), R.color.red_hot))
                    .append(" 过期")
                    .build());

            // If the current time is past the parsed expiry time, the detail line is overwritten
            // again with an expired text in color_999. This step must stay after the first one so
            // the expired text wins. For example, an expiry that parses to 1000 ms, checked at
            // 2000 ms, shows as expired.
            if(System.currentTimeMillis() > TimeUtils.parseTimeDetails(msgNoticeBean.getExpireTime())) {
                holder.setText(R.id.tv_detail, SpannableFactory.create("邀请有效期：")
                        .append("已过期")
                        .foregroundColor(ContextCompat.getColor(holder.getContext(), R.color.color_999))
                        .build());

            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_msg_notice;
    }
}
