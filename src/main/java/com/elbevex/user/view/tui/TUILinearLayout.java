/*
 * LinearLayout that hands its tui_* attributes to a TUIHelper in the constructor to build a shape
 * background; the helper is not kept after construction.
 */
package com.elbevex.user.view.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 背景可为圆角/描边形状的 LinearLayout (属性 tui_*).
 */
public class TUILinearLayout extends LinearLayout {

    public TUILinearLayout(Context context) {
        this(context, null);
    }

    public TUILinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new TUIHelper(this).init(context, attrs);
    }
}
