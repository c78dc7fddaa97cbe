/*
 * Starts activities: an app page by class, this app's system settings details page, and the dialer
 * with a number filled in. Each path adds FLAG_ACTIVITY_NEW_TASK when the starting Context is not
 * an Activity, because Android needs a new task for a start from outside an Activity.
 */
package com.elbevex.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 页面跳转工具类
 */
public final class IntentUtils {

    private IntentUtils() {
        throw new IllegalStateException();
    }

    /**
     * 打开页面
     *
     * @param context 上下文，非 Activity 时以新任务启动
     * @param clazz   目标页面
     * @param anim    是否使用系统默认的切换动画；false 时无动画
     */
    public static void gotoActivity(Context context, Class<?> clazz, boolean anim) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition has to come after startActivity so it replaces the pending
        // transition; 0, 0 removes it, and a non-Activity context has no transition to change.
        if (!anim && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 打开本应用的系统设置页（开启权限用）
     */
    public static void toSetting() {
        // The application context is never an Activity, so the new-task flag below is always
        // needed here.
        Context context = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面并填好号码（不直接拨出，无需电话权限）
     */
    public static void callPhone(Context context, String phone) {
        // A null phone becomes "tel:", which opens the dialer with no number filled in.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
