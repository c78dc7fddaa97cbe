/*
 * Clickable span for agreement text. updateDrawState paints the span with the TextPaint's
 * linkColor, which the TextView supplies from its link color, and turns off the underline.
 */
package com.elbevex.user.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 协议文字的点击样式：使用 TextView 的链接颜色，不加下划线。子类实现 onClick。
 */
public abstract class LoginTextPaint extends ClickableSpan {

    public LoginTextPaint() {
    }

    @Override
    public abstract void onClick(View widget);

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
