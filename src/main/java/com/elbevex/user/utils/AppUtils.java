/*
 * Reads facts about the running app through the application context from Utils.getApp(): whether
 * the current process is the one named after the package, and the installed version name.
 */
package com.elbevex.user.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;

/**
 * 应用信息工具类（尺寸换算见 DensityUtil）
 */
public final class AppUtils {

    private AppUtils() {
        throw new IllegalStateException();
    }

    /**
     * 当前进程是否为主进程（进程名等于包名）
     */
    public static boolean isMainProcess() {
        Context context = Utils.getApp();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            // Every case where the answer cannot be determined, here and below, falls back to
            // true, so callers treat the process as the main one.
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // Only a found pid with a different process name gives false, e.g. a secondary
                // process named "package:push".
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * 版本名，读取失败时为 ""
     */
    public static String getVerName() {
        Context context = Utils.getApp();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
