package com.elbevex.user.view.jbanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * JBanner 的页码指示点: 与 view.PagerIndicatorView 相同 (setPager 设页数, onPageSelected 选中页),
 * 放在 banner 的包里供引导页等使用.
 */
public class PagerIndicatorView extends com.elbevex.user.view.PagerIndicatorView {

    public PagerIndicatorView(Context context) {
        super(context);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
