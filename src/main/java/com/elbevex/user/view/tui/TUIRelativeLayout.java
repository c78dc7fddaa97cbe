/*
 * RelativeLayout that builds its shape background from tui_* attributes through a TUIHelper and
 * keeps that helper. Code can chain setters on getUiHelper() and then call updateBackground to
 * redraw.
 */
package com.elbevex.user.view.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 背景可为圆角/描边形状的 RelativeLayout (属性 tui_*); 子类可用 getUiHelper() 在代码里改背景.
 */
public class TUIRelativeLayout extends RelativeLayout {
    private final TUIHelper uiHelper;

    public TUIRelativeLayout(Context context) {
        this(context, null);
    }

    public TUIRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TUIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        uiHelper = new TUIHelper(this);
        uiHelper.init(context, attrs);
    }

    public TUIHelper getUiHelper() {
        return uiHelper;
    }
}
