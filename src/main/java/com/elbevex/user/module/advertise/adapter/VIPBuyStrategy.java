/*
 * Binds one VIP SKU option. It shows the duration in days, a fixed 不限次数 label, and a selected
 * state on the container taken from the bean. The price is styled as a span, and the original
 * price is struck through.
 */
package com.elbevex.user.module.advertise.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.module.advertise.bean.VIPSKUBean;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class VIPBuyStrategy extends Strategy<VIPSKUBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, VIPSKUBean data) {
        holder.setText(R.id.tv_date,data.getDay()+"天").setText(R.id.tv_price,"￥"+data.getPrice())
                .setText(R.id.tv_count,"不限次数")
                .setSelected(R.id.ll_container,data.isCheck());
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        // Replaces the plain price text set in the chain above with a span from SpannableFactory,
        // built with font size 84.
        tvPrice.setText(SpannableFactory.create("￥").append(data.getPrice()).fontSize(84).build());

        TextView tvOldPrice = holder.findViewById(R.id.tv_old_price);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText("￥"+data.getOriginalPrice());
    }

    @Override
    public int layoutId() {
        return R.layout.item_vip_sku;
    }
}
