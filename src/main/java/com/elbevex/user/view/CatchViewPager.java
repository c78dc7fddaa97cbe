/*
 * Wraps both touch entry points of ViewPager and catches the IllegalArgumentException that the
 * superclass may throw, reporting the event as not handled instead.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager: 页内图片多指缩放时 ViewPager 可能抛出 "pointerIndex out of range",
 * 这里吞掉该异常, 不让应用崩溃.
 */
public class CatchViewPager extends ViewPager {

    public CatchViewPager(@NonNull Context context) {
        super(context);
    }

    public CatchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false means the pager doesn't take over the gesture, so the children keep receiving
            // it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false reports the event as not consumed, so it goes back up to the parent views.
            return false;
        }
    }
}
