/*
 * Adjusts the status bar through the window and its decor view: one method lays content under a
 * black bar of chosen transparency, the other picks dark or light icons. Both merge into the
 * existing system UI flags instead of replacing them, so they can be called in either order.
 */
package com.elbevex.user.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public final class BarUtils {

    private BarUtils() {
        throw new IllegalStateException();
    }

    /**
     * 让内容延伸到状态栏下面，状态栏为黑色、透明度为 alpha（0 为全透明，255 为不透明）。
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and asking the window to draw bar backgrounds is what lets
        // the colour set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // alpha is clamped to 0..255: 300 becomes 255 and -5 becomes 0.
        window.setStatusBarColor(Color.argb(Math.max(0, Math.min(alpha, 255)), 0, 0, 0));
    }

    /**
     * 状态栏字体和图标颜色：true 为深色（浅色背景用），false 为浅色。Android 6.0 以下不处理。
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
