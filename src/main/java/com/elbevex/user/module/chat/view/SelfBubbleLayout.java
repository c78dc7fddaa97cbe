/*
 * A relative layout styled through its TUI helper as a bubble with a 15 dp radius and the
 * color_v2_D6E9FF fill. The constructor applies the default shape, and the other methods round
 * every corner or drop the background.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.view.tui.TUIRelativeLayout;

public class SelfBubbleLayout extends TUIRelativeLayout {
    public SelfBubbleLayout(Context context) {
        this(context, null);
    }

    public SelfBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBubbleStyle();
    }

    public void setBubbleStyle() {
        // Rounds three corners and leaves top-right without a radius, the mirror of
        // ElseBubbleLayout, which leaves top-left.
        getUiHelper()
                .bgCornerBottomLeft(DensityUtil.DP_15)
                .bgCornerBottomRight(DensityUtil.DP_15)
                .bgCornerTopLeft(DensityUtil.DP_15)
                .bgSolidDefault(ContextCompat.getColor(getContext(), R.color.color_v2_D6E9FF))
                .updateBackground();

    }

    public void setBubbleStyleCircle() {
        // Uses the same fill, with top-right rounded as well.
        getUiHelper()
                .bgCornerBottomLeft(DensityUtil.DP_15)
                .bgCornerBottomRight(DensityUtil.DP_15)
                .bgCornerTopLeft(DensityUtil.DP_15)
                .bgCornerTopRight(DensityUtil.DP_15)
                .bgSolidDefault(ContextCompat.getColor(getContext(), R.color.color_v2_D6E9FF))
                .updateBackground();
    }

    public void setNullStyle() {
        setBackground(null);
    }
}
