/*
 * Binds one luck row into item_constellation_luck, using the bean's title, content and title
 * colour resource, and adds a constellation image for one specific title. The fragment creates it
 * and passes it with its adapter to RecyclerUtils.processRefresh.
 */
package com.elbevex.user.module.constellation;

import android.view.View;
import android.widget.FrameLayout;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ConstellationLuckItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class ConstellationLuckStrategy extends Strategy<ConstellationLuckItemBean> {

    @Override
    public int layoutId() {
        return R.layout.item_constellation_luck;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, ConstellationLuckItemBean data) {
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_content, data.getContent());
        holder.setTextColorByRes(R.id.tv_title, data.getTitleColor());

        FrameLayout fl_constellation = holder.findViewById(R.id.fl_constellation);
        // Only rows with this title show the frame, and the image is found by passing the content
        // to ConstellationUtil. Other rows hide it explicitly, so a reused holder never keeps a
        // previous row's image.
        if (data.getTitle().equals("贵人星座")) {
            fl_constellation.setVisibility(View.VISIBLE);
            holder.setImage(R.id.img_constellation, ConstellationUtil.getConstellation(data.getContent()).getImgDark());
        } else {
            fl_constellation.setVisibility(View.GONE);
        }
    }

}
