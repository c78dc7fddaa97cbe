/*
 * A RecyclerView whose own touch scrolling depends on one flag, read from ds_scrollEnabled in XML
 * and false when missing. With the flag off, both touch callbacks return false without reaching
 * RecyclerView, nested scrolling and the overscroll effect are turned off, and gestures pass on to
 * the parent. With the flag on, everything goes to RecyclerView unchanged. The flag is fixed at
 * construction.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.R;

/**
 * 不自己滚动的 RecyclerView, 用在 ScrollView 等可滚动的父布局里: 默认不拦截滑动手势、不嵌套滚动,
 * 由父布局滚动 (子项点击照常). XML 里 ds_scrollEnabled="true" 时与普通 RecyclerView 相同.
 */
public class DisableRecyclerView extends RecyclerView {
    private boolean scrollEnabled;

    public DisableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DisableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DisableScroll);
            scrollEnabled = ta.getBoolean(R.styleable.DisableScroll_ds_scrollEnabled, false);
            ta.recycle();
        }
        // Applied only when scrolling is off; with it on, RecyclerView's own defaults are left as
        // they are.
        if (!scrollEnabled) {
            setNestedScrollingEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The && short-circuits, so with the flag off RecyclerView never sees the event and builds
        // no drag state.
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onTouchEvent(e);
    }
}
