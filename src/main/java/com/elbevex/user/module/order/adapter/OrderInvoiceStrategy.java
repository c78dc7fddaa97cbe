/*
 * Draws one e-invoice row in one of two modes chosen by showStatus. In mode 1 the row shows the
 * status text and hides the checkbox; any other value shows the checkbox instead. Both modes show
 * the invoice id, the creation time and the pre-total amount.
 */
package com.elbevex.user.module.order.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.EInvoiceBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class OrderInvoiceStrategy extends Strategy<EInvoiceBean> {

    private int showStatus = 0;//0可开 1发票记录

    public void showStatus(int status) {
        showStatus = status;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, EInvoiceBean item) {
        // Set even in mode 1, where img_check is hidden, so a recycled row never keeps a stale
        // selection.
        holder.setSelected(R.id.img_check, item.isChecked());
        if (showStatus == 1) {
            // Only invoiceStatus 2 puts tv_status in the selected state, which the layout can
            // style differently; for example, status 2 is selected and status 1 is not.
            holder.setSelected(R.id.tv_status, item.getInvoiceStatus() == 2)
                    .setText(R.id.tv_status, item.getInvoiceStatusInfo())
                    .setVisibility(R.id.tv_status, View.VISIBLE)
                    .setVisibility(R.id.img_check, View.GONE);
            holder.setText(R.id.tv_name, item.getGzlleInvoiceId())
                    .setText(R.id.tv_time, item.getCreated())
                    .setText(R.id.tv_money, item.getPreTotalAmount() + "");
        } else {
            holder.setText(R.id.tv_name, item.getGzlleInvoiceId())
                    .setText(R.id.tv_time, item.getCreated())
                    .setText(R.id.tv_money, item.getPreTotalAmount() + "")
                    .setVisibility(R.id.img_check, View.VISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_e_invoice;
    }
}
