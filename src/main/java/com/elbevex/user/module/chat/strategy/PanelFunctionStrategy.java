/*
 * Binds each panel function entry into an item_panel_function cell, setting its icon from resId
 * and its label from item.
 */
package com.elbevex.user.module.chat.strategy;

import com.elbevex.user.R;
import com.elbevex.user.module.chat.entry.PanelFunctionEntry;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class PanelFunctionStrategy extends Strategy<PanelFunctionEntry> {

    @Override
    public void onBindViewHolder(FasterHolder holder, PanelFunctionEntry data) {
        holder.setImage(R.id.image, data.resId).setText(R.id.item, data.item);
    }

    @Override
    public int layoutId() {
        return R.layout.item_panel_function;
    }
}
