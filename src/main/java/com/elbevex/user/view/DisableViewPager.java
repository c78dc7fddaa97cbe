/*
 * A ViewPager where finger paging follows ds_scrollEnabled from XML. Paging is off when the
 * attribute is missing or when the view is built in code without attributes. With it off,
 * intercepting, touch handling and the horizontal-scrollability check all return false, so pages
 * change only through code. With it on, each call goes to ViewPager unchanged.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.R;

/**
 * 可禁止手势滑动的 ViewPager: 默认不能用手指翻页, 只能由代码 setCurrentItem 切换;
 * XML 里 ds_scrollEnabled="true" 时与普通 ViewPager 相同.
 */
public class DisableViewPager extends ViewPager {
    private boolean scrollEnabled;

    public DisableViewPager(@NonNull Context context) {
        this(context, null);
    }

    public DisableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DisableScroll);
            scrollEnabled = ta.getBoolean(R.styleable.DisableScroll_ds_scrollEnabled, false);
            ta.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returning false here tells any caller checking canScrollHorizontally that this pager
        // cannot scroll sideways.
        return scrollEnabled && super.canScrollHorizontally(direction);
    }
}
