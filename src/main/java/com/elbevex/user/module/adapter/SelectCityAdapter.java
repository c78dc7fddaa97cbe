/*
 * Binds one choice row in the item_address layout, showing only the bean's name.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 地址选择  适配器
 */
public class SelectCityAdapter extends Strategy<SelectCityBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, SelectCityBean selectCityBean) {
        holder.setText(R.id.tv_name,selectCityBean.getName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_address;
    }
}
