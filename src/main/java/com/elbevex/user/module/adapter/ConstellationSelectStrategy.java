/*
 * Binds a selectable constellation item into a row, showing its name, its time and its dark image,
 * with a check mark that is visible only while the item's check flag is set.
 */
package com.elbevex.user.module.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 星座选择
 */
public class ConstellationSelectStrategy extends Strategy<ConstellationSelectItemBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, ConstellationSelectItemBean selectItemBean) {
        // GONE is used rather than INVISIBLE, so an unchecked row gives up the check mark's space
        // in the layout.
        holder.setText(R.id.tv_constellation_name, selectItemBean.getName())
                .setText(R.id.tv_constellation_time, selectItemBean.getTime())
                .setImage(R.id.img_constellation, selectItemBean.getImgDark())
                .setVisibility(R.id.img_constellation_check, selectItemBean.isCheck() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.item_constellation_select;
    }
}
