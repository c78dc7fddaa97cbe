/*
 * Binds one match detail section into a list row: the bean's title and content go into two text
 * views of the item layout that layoutId supplies to the adapter.
 */
package com.elbevex.user.module.constellation;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ConstellationMatchDetailBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class ConstellationMatchDetailStrategy extends Strategy<ConstellationMatchDetailBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, ConstellationMatchDetailBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getContent());
    }

    @Override
    public int layoutId() {
        return R.layout.item_constellation_match_detail;
    }
}
