/*
 * Binds a group row of the electronic invoice list: a date label above a nested list of
 * EInvoiceBean rows. Each bind builds a fresh adapter and EInvoiceStrategy for the group's
 * children and passes the display status along. A click on a child flips its checked flag, redraws
 * that row and notifies the check listener.
 */
package com.elbevex.user.module.income.adapter;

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

@Deprecated
public class EInvoiceBaseStrategy extends Strategy<EInvoiceBaseChildBean> {
    /**
     * Display mode handed to each child strategy; it is read at bind time, so it must be set
     * before rows are bound to take effect.
     */
    private int showStatus = 0;

    /**
     * 电子发票列表  显示状态
     * 普通显示 + 不显示
     */
    public void showStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    @Override
    public int layoutId() {
        return R.layout.item_e_invoice_base;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, EInvoiceBaseChildBean item) {
        holder.setText(R.id.tv_time, item.getDateGroup());
        DisableRecyclerView recyclerContent = holder.findViewById(R.id.recycler_content1);
        recyclerContent.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        //传值状态给  电子发票item条目适配器
        EInvoiceStrategy eInvoiceStrategy = new EInvoiceStrategy();
        eInvoiceStrategy.showStatus(showStatus);
        final FasterAdapter<EInvoiceBean> adapter = new FasterAdapter.Builder<EInvoiceBean>().build();
        recyclerContent.setAdapter(adapter);
        // The listener works on the nested adapter captured here, not on the adapter1 argument.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter1, View view, int position) {
                //选中或反选
                boolean checked = adapter.getListItem(position).isChecked();
                adapter.getListItem(position).setChecked(!checked);
                adapter.notifyItemChanged(position);
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (onCheckClickListener != null) {
                    onCheckClickListener.onCheckClick();
                }
            }
        });
        // Hands the group's children from getC to the nested adapter together with the child
        // strategy.
        RecyclerUtils.processRefresh(item.getC(), eInvoiceStrategy, adapter);
    }

    private OnCheckClickListener onCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener {
        void onCheckClick();
    }


}
