/*
 * Binds one invoice header row: the company name, plus a default marker that is visible only when
 * the header is enabled and removed from the layout otherwise.
 */
package com.elbevex.user.module.income.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.InvoiceHeaderBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class InvoiceHeaderStrategy extends Strategy<InvoiceHeaderBean> {
    @Override
    public int layoutId() {
        return R.layout.item_invoice_header;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, InvoiceHeaderBean item) {
        holder.setText(R.id.tv_name, item.getCorpName())
                .setVisibility(R.id.tv_default, item.isEnabled() ? View.VISIBLE : View.GONE);
    }
}
