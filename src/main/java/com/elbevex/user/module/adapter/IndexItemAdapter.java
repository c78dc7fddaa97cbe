/*
 * Binds a MineItemBean into an item_index row, showing its name as text and its icon as an image.
 */
package com.elbevex.user.module.adapter;

import com.king.zxing.R;
import com.elbevex.user.module.bean.MineItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class IndexItemAdapter extends Strategy<MineItemBean> {
    @Override
    public void onBindViewHolder(FasterHolder fasterHolder, MineItemBean mineItemBean) {
        // The text id comes from the imported com.king.zxing.R, while the image id and the layout
        // come from the app's own R class.
        fasterHolder.setText(R.id.content, mineItemBean.getName());
        fasterHolder.setImage(com.elbevex.user.R.id.img, mineItemBean.getIcon());
    }

    @Override
    public int layoutId() {
        return com.elbevex.user.R.layout.item_index;
    }
}
