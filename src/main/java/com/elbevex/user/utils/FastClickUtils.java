/*
 * One global timer is shared by every caller, so a tap on one button can mark a tap on another as
 * fast.
 */
package com.elbevex.user.utils;

import android.os.SystemClock;

/**
 * 防重复点击：两次点击间隔不足 {@link #MIN_INTERVAL} 毫秒时视为快速点击。
 */
public final class FastClickUtils {

    /**
     * 两次有效点击之间的最短间隔（毫秒）
     */
    private static final long MIN_INTERVAL = 1000;

    private static long lastClickTime;

    private FastClickUtils() {
        throw new IllegalStateException();
    }

    /**
     * 是否快速点击；不是快速点击时记下本次时间
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 5000 and 5600 ms: the second is fast; since fast clicks do not reset the time,
        // a third at 6100 ms passes.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
