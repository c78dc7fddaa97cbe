/*
 * TextView that sets up TUIHelper after the base constructor. init builds the shape background,
 * then initTextColor reads the text color already applied and turns it into a selected/disabled
 * state list.
 */
package com.elbevex.user.view.tui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 背景可为圆角/描边形状的 TextView (属性 tui_*), 选中或不可用时背景和文字可换色.
 */
public class TUITextView extends AppCompatTextView {

    public TUITextView(Context context) {
        this(context, null);
    }

    public TUITextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TUITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TUIHelper uiHelper = new TUIHelper(this);
        uiHelper.init(context, attrs);
        uiHelper.initTextColor(this);
    }
}
