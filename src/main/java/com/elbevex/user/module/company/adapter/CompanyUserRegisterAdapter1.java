/*
 * Renders one category per row with its name and a nested two-column grid of that category's
 * options, each cell drawn by CompanyUserRegisterChildAdapter1. Tapping an option flips its check
 * flag, redraws just that cell and reports the category and the option id to the registered
 * CategoryOnClickListener.
 */
package com.elbevex.user.module.company.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.RegisterStyleBean;
import com.elbevex.user.module.company.bean.RegisterStyleInfoBean;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class CompanyUserRegisterAdapter1 extends Strategy<RegisterStyleBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, RegisterStyleBean data) {
        holder.setText(R.id.tv_name, data.getCategoryName());
        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_content_item);
        // Every bind builds a new layout manager and inner adapter, so a recycled row never keeps
        // the previous category's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
        //列表适配器
        final CompanyUserRegisterChildAdapter1 showAdapter = new CompanyUserRegisterChildAdapter1();
        final FasterAdapter adapter = new FasterAdapter.Builder<>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter clickedAdapter, View view, int position) {
                RegisterStyleInfoBean infoBean = (RegisterStyleInfoBean) adapter.getListItem(position);
                // Toggles both ways and reports on each tap, so the listener receives the same id
                // again when an option is unchecked.
                infoBean.setCheck(!infoBean.isCheck());
                adapter.notifyItemChanged(position);
                if(listener != null){
                    listener.onCategory(data.getCategory(),infoBean.getId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Hands the category's option list and the child strategy to RecyclerUtils.processRefresh
        // for the inner adapter attached just above.
        RecyclerUtils.processRefresh(data.getList(), showAdapter, adapter);
    }

    private CategoryOnClickListener listener;

    /**
     * Keeps only the first listener set; later calls do nothing while one is stored.
     */
    public void setCategoryOnClickListener(CategoryOnClickListener listener){
        if(this.listener == null){
            this.listener = listener;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_company_register_style;
    }

    public interface CategoryOnClickListener{
        void onCategory(String category, String localId);
    }
}
