/*
 * Row strategy for the address list: puts each SelectCityBean's name into tv_name of the
 * item_address layout.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class AddressAdapter extends Strategy<SelectCityBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, SelectCityBean select) {
        holder.setText(R.id.tv_name, select.getName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_address;
    }
}
