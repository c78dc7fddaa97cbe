/*
 * Reports whether the active network is connected, using the app-wide Context from Utils; a
 * missing service or no active network both count as disconnected.
 */
package com.elbevex.user.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public final class NetworkUtils {

    private NetworkUtils() {
        throw new IllegalStateException();
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
