/*
 * EditText whose constructor runs TUIHelper after the base constructor. init applies the tui_*
 * background, then initTextColor builds state text colors from the color the base constructor
 * already set, so the two calls must follow super in this order.
 */
package com.elbevex.user.view.tui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.elbevex.user.R;

/**
 * 背景可为圆角/描边形状的输入框 (属性 tui_*).
 */
public class TUIEditText extends AppCompatEditText {

    public TUIEditText(Context context) {
        this(context, null);
    }

    public TUIEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public TUIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TUIHelper uiHelper = new TUIHelper(this);
        uiHelper.init(context, attrs);
        uiHelper.initTextColor(this);
    }
}
