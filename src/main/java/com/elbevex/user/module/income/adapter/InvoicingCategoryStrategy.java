/*
 * Binds one invoicing project row: the project name and a nested list of InvoicingCategoryBean
 * choices drawn by InvoicingCategoryChildStrategy. A click on a choice is passed to the
 * DialogClickListener as that bean. This class does not change any checked flag, so any change of
 * checked state is left to the listener.
 */
package com.elbevex.user.module.income.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.InvoicingCategoryBaseChildBean;
import com.elbevex.user.module.income.bean.InvoicingCategoryBean;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 开票类目适配器
 */
public class InvoicingCategoryStrategy extends Strategy<InvoicingCategoryBaseChildBean> {
    @Override
    public int layoutId() {
        return R.layout.item_invoicing_category;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, final InvoicingCategoryBaseChildBean item) {
        holder.setText(2131297372, item.getProjectName());
        // Each bind builds a new child strategy and adapter for this row's list.
        RecyclerView recyclerContent = holder.findViewById(R.id.dis_recycler_content);
        InvoicingCategoryChildStrategy invoicingCategoryChildStrategy = new InvoicingCategoryChildStrategy();
        final FasterAdapter<InvoicingCategoryBean> adapter = new FasterAdapter.Builder<InvoicingCategoryBean>().build();
        recyclerContent.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        recyclerContent.addItemDecoration(new LinearDecoration.Builder().build());
        recyclerContent.setAdapter(adapter);
        // Loads the row's list before the click listener is set; both work on this adapter.
        RecyclerUtils.processRefresh(item.getList(), invoicingCategoryChildStrategy, adapter);
        //开票类目的条目点击
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter1, View view, int position) {
                //点击条目
                if (clickListener != null) {
                    // Passes the bean at the clicked position, not its index.
                    clickListener.onCheckId(adapter.getListItem(position));
                }
            }
        });
    }


    /**
     * Read at click time, so setting it after rows are bound still works.
     */
    public DialogClickListener clickListener;

    public void setOnDialogClickListener(DialogClickListener clickListener) {
        // Only the first listener is kept and later calls are ignored while one is set; passing
        // null first leaves it unset.
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }

    public interface DialogClickListener {
        void onCheckId(InvoicingCategoryBean clickId);
    }


}
