/*
 * Binds one VIP privilege row with title, content and a label numbered from the row's list
 * position plus one, so position 0 reads 特权1.
 */
package com.elbevex.user.module.advertise.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.advertise.bean.VipDescBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class VIPDescStrategy extends Strategy<VipDescBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, VipDescBean data) {
        holder.setText(R.id.tv_title,data.getTitle())
                .setText(R.id.tv_content,data.getContent())
                .setText(R.id.tv_position,"特权"+(holder.getListPosition()+1));
    }

    @Override
    public int layoutId() {
        return R.layout.item_vip_rights;
    }
}
