/*
 * Draws one order row with its type, creation date and total, and shows a pending-payment label
 * only when orderStatus is 0.
 */
package com.elbevex.user.module.order.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.order.bean.OrderBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class OrderStrategy extends Strategy<OrderBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, OrderBean item) {
        holder.setText(R.id.tv_type, item.getOrderTypeInfo())
                .setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_money, item.getTotalAmount());
        if (item.getOrderStatus() == 0) {
            holder.setText(R.id.tv_status, "待支付")
                    .setVisibility(R.id.tv_status, View.VISIBLE);
        } else {
            // The label is hidden explicitly because holders are recycled; without this, a row
            // that once showed the label would keep showing it.
            holder.setVisibility(R.id.tv_status, View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_order;
    }

}
