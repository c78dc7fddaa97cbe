/*
 * Binds one invoicing category choice inside the nested list of InvoicingCategoryStrategy: its
 * content text and a check mark whose selected state mirrors the item's checked flag.
 */
package com.elbevex.user.module.income.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.InvoicingCategoryBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class InvoicingCategoryChildStrategy extends Strategy<InvoicingCategoryBean> {
    @Override
    public int layoutId() {
        return R.layout.item_invoicing_category_child;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, InvoicingCategoryBean item) {
        holder.setSelected(R.id.img_check, item.isChecked())
                .setText(R.id.tv_content, item.getItemContent());
    }
}
