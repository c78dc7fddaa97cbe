/*
 * Binds a zodiac selection item using the constellation bean, showing its name, its dark image and
 * a check mark; it has no time text and uses its own layout.
 */
package com.elbevex.user.module.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 生肖选择
 */
public class ShengxiaoSelectStrategy extends Strategy<ConstellationSelectItemBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, ConstellationSelectItemBean selectItemBean) {
        // The check mark is GONE unless the item's check flag is set, so an unchecked row gives up
        // the mark's space.
        holder.setText(R.id.tv_constellation_name, selectItemBean.getName())
                .setImage(R.id.img_constellation, selectItemBean.getImgDark())
                .setVisibility(R.id.img_constellation_check, selectItemBean.isCheck() ? View.VISIBLE : View.GONE);

    }

    @Override
    public int layoutId() {
        return R.layout.item_shengxiao_select;
    }
}
