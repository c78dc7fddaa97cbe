/*
 * Binds emoji drawables into list cells for an emoji panel, inflating item_panel_emoji and sizing
 * each cell to one third of the container view's measured height, so three rows fill the
 * container.
 */
package com.elbevex.user.module.chat.strategy;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class EmojiPannelStrategy extends Strategy<Drawable> {

    private View container;

    public EmojiPannelStrategy(View container) {
        this.container=container;
    }

    @Override
    public FasterHolder onCreateHolder(ViewGroup parent) {
        View view=LayoutInflater.from(parent.getContext()).inflate(layoutId(), parent, false);
        // This needs container to be measured already, because before layout getMeasuredHeight
        // returns 0 and the cells get zero height. For example, a 600 px container gives 200 px
        // rows.
        view.getLayoutParams().height= container.getMeasuredHeight()/3;
        return new FasterHolder(view);
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, Drawable data) {
        holder.setImage(R.id.item, data);
    }

    @Override
    public int layoutId() {
        return R.layout.item_panel_emoji;
    }
}
