/*
 * A relative layout drawn as a white chat bubble through its TUI helper. The constructor applies
 * the default shape, and the other methods switch to a shape with every corner rounded or remove
 * the background.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.view.tui.TUIRelativeLayout;

public class ElseBubbleLayout extends TUIRelativeLayout {
    public ElseBubbleLayout(Context context) {
        this(context,null);
    }

    public ElseBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ElseBubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBubbleStyle();
    }

    public void setBubbleStyle() {
        // Gives an 8 dp radius to three corners; top-left gets no radius here.
        getUiHelper().bgCornerBottomLeft(DensityUtil.DP_8)
                .bgCornerBottomRight(DensityUtil.DP_8)
                .bgCornerTopRight(DensityUtil.DP_8)
                .bgSolidDefault(Color.WHITE).updateBackground();
    }

    public void setBubbleStyleCircle() {
        // Adds the top-left radius but sets no fill color of its own.
        getUiHelper().bgCornerBottomLeft(DensityUtil.DP_8)
                .bgCornerBottomRight(DensityUtil.DP_8)
                .bgCornerTopLeft(DensityUtil.DP_8)
                .bgCornerTopRight(DensityUtil.DP_8)
                .updateBackground();
    }

    public void setNullStyle() {
        setBackground(null);
    }
}
