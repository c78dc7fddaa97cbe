/*
 * Holds one process-wide instance that shows short toasts on the main thread. Calls from other
 * threads are posted to the main looper. The single toast field lets each new message cancel the
 * one still showing.
 */
package com.elbevex.user.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.elbevex.user.utils.Utils;

/**
 * 全局 Toast：新的提示替换正在显示的提示；可在任意线程调用。
 */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Read and written only in showNow, which runs on the main thread in both branches of show.
     */
    private Toast toast;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    /**
     * 显示短提示，空内容不显示
     */
    public void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            main.post(() -> showNow(msg));
        }
    }

    private void showNow(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
