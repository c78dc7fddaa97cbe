/*
 * Binds one electronic invoice row and lays out its status and check views by the mode set through
 * showStatus. Mode 1 shows the status text and hides the check mark. Mode 99 and any other value
 * show the check mark. In every mode the check mark's selected state follows the item's checked
 * flag.
 */
package com.elbevex.user.module.income.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.EInvoiceBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class EInvoiceStrategy extends Strategy<EInvoiceBean> {
    private int showStatus;

    public void showStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    @Override
    public int layoutId() {
        return R.layout.item_e_invoice;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, EInvoiceBean item) {
        holder.setSelected(R.id.img_check, item.isChecked());
        // Mode 1: the status text is shown and drawn selected only when the invoice status is 2.
        if (showStatus == 1) {
            //普通显示
            holder.setSelected(R.id.tv_status, item.getInvoiceStatus() == 2)
                    .setText(R.id.tv_status, item.getInvoiceStatusInfo())
                    .setVisibility(R.id.tv_status, View.VISIBLE)
                    .setVisibility(R.id.img_check, View.GONE);
            // Falls back to the info text when gzlleInvoiceId is null.
            String gzlleInvoiceId = item.getGzlleInvoiceId() != null ? item.getGzlleInvoiceId() : item.getInfo();
            holder.setText(R.id.tv_name, gzlleInvoiceId)
                    .setText(R.id.tv_time, item.getCreated())
                    .setText(R.id.tv_money, "" + item.getPreTotalAmount());
        } else if (showStatus == 99) {
            //不显示
            holder.setText(R.id.tv_name, item.getInfo())
                    .setText(R.id.tv_time, item.getCreated())
                    .setText(R.id.tv_money, "" + item.getPreTotalAmount())
                    .setVisibility(R.id.img_check, View.VISIBLE);
        } else {
            // Any mode other than 1 and 99, including the default 0, names the row by
            // gzlleInvoiceId with no fallback.
            holder.setText(R.id.tv_name, item.getGzlleInvoiceId())
                    .setText(R.id.tv_time, item.getCreated())
                    .setText(R.id.tv_money, "" + item.getPreTotalAmount())
                    .setVisibility(R.id.img_check, View.VISIBLE);
        }
    }

}
