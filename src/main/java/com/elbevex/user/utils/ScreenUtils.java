/*
 * Returns the screen width in pixels from the default display's real size, which includes system
 * decoration areas; without a window service it falls back to the display metrics width.
 */
package com.elbevex.user.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕尺寸工具类
 */
public final class ScreenUtils {

    private ScreenUtils() {
        throw new IllegalStateException();
    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
