/*
 * Binds one entry of the account-opening notice list, filling its number, title and content text
 * from an OpenAccountBean in that order.
 */
package com.elbevex.user.module.income.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.OpenAccountBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 开户须知 适配器
 */
public class OpenAccountStrategy extends Strategy<OpenAccountBean> {

    @Override
    public int layoutId() {
        return R.layout.item_open_account;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, OpenAccountBean item) {
        // Each setter returns the holder, so the three texts are set in one chain.
        holder.setText(R.id.tv_number, item.getNumber())
                .setText(2131297372, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
