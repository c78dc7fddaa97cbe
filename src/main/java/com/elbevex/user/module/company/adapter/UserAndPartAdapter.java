/*
 * Supplies the item_user_and_part layout for PartInfoBean rows; binding sets nothing, so each row
 * shows only what that layout itself defines.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.PartInfoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class UserAndPartAdapter extends Strategy<PartInfoBean> {
    @Override
    public int layoutId() {
        return R.layout.item_user_and_part;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, PartInfoBean data) {

    }
}
