/*
 * Wraps the library's MonthPager with a canSwipe switch, which is true by default and can be
 * changed at any time through setCanSwipe. While it is false, both touch callbacks return false
 * before MonthPager sees the event, so months change only from code.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ldf.calendar.view.MonthPager;

/**
 * 月份翻页日历：在 MonthPager 上加一个开关，setCanSwipe(false) 时不能用手指翻月，只能由代码切换。
 */
public class NewMonthPager extends MonthPager {
    private boolean canSwipe = true;

    public NewMonthPager(Context context) {
        this(context, null);
    }

    public NewMonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }
}
