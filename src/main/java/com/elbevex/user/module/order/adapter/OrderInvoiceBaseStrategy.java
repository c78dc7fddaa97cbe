/*
 * Binds one date group of e-invoices by showing the group's date and filling a nested list with
 * that group's invoices. Each invoice row is drawn by an OrderInvoiceStrategy that receives the
 * same showStatus. Tapping a nested row flips its checked flag, redraws that row and notifies the
 * listener if one is set. showStatus only affects rows bound after it is set.
 */
package com.elbevex.user.module.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.EInvoiceBaseChildBean;
import com.elbevex.user.module.income.bean.EInvoiceBean;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * Desc 时间维度
 */
public class OrderInvoiceBaseStrategy extends Strategy<EInvoiceBaseChildBean> {

    private int showStatus = 0;

    public void showStatus(int status) {
        showStatus = status;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, EInvoiceBaseChildBean item) {
        holder.setText(R.id.tv_time, item.getDateGroup());
        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_content1);
        // A new layout manager, strategy and adapter are built on every bind, so a recycled row
        // never keeps the nested list of the group it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        OrderInvoiceStrategy strategy1 = new OrderInvoiceStrategy();
        strategy1.showStatus(showStatus);
        FasterAdapter<EInvoiceBean> adapter = new FasterAdapter.Builder<EInvoiceBean>()
                .build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapte, View v, int position) {
                // The flag is stored on the bean, not on the view, so the redraw that follows
                // reads it back through OrderInvoiceStrategy's setSelected on img_check.
                adapter.getListItem(position).setChecked(!adapter.getListItem(position).isChecked());
                adapter.notifyItemChanged(position);
                if (onUserLongClickMessage != null)
                    onUserLongClickMessage.onCheckClick();
            }
        });
        // Hands the group's child list to the new adapter, with strategy1 drawing each row.
        RecyclerUtils.processRefresh(item.getC(), strategy1, adapter);
    }

    @Override
    public int layoutId() {
        return R.layout.item_e_invoice_base;
    }

    /**
     * Called after every check toggle in any group's nested list, and may stay null.
     */
    private OnCheckClickListener onUserLongClickMessage;

    public void setOnCheckClickListener(OnCheckClickListener onUserExamineListener) {
        this.onUserLongClickMessage = onUserExamineListener;
    }

    public interface OnCheckClickListener {
        void onCheckClick();
    }
}
