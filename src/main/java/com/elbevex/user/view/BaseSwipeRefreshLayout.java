/*
 * Tracks where each gesture starts and classifies it once movement passes the touch slop. A
 * horizontal drag stops being intercepted for the rest of that gesture; every other case is left
 * to SwipeRefreshLayout's own decision.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局: 只在竖向下拉时拦截手势, 横向滑动 (如里面的 ViewPager、横向列表) 交给子 View.
 */
public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontalDrag;

    public BaseSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is scaled for screen density, so the threshold feels the same on every
        // device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Resets on each new gesture.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Sticky until the next DOWN, so a swipe that later turns vertical doesn't start a
                // refresh.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with slop 16: dx 20 and dy 10 mark the gesture horizontal; dx 20 and dy
                // 30 go on to super.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
