/*
 * ImageView whose constructor passes its tui_* attributes to a TUIHelper for a shape background.
 * The helper is not kept, so the background cannot be changed through it later, and no text colors
 * apply.
 */
package com.elbevex.user.view.tui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 背景可为圆角/描边形状的 ImageView (属性 tui_*); 选中状态也会传给图片的 selector.
 */
public class TUIImageView extends AppCompatImageView {

    public TUIImageView(Context context) {
        this(context, null);
    }

    public TUIImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TUIImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new TUIHelper(this).init(context, attrs);
    }
}
