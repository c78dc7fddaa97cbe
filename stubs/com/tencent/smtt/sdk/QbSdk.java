// Stand-in for the Tencent X5 web kernel SDK (not served by Maven Central): its start-up entry point.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * X5 内核初始化。There is no X5 kernel to load, so web pages use the system WebView: the callback
 * is told at once that the core step is done and that the X5 view was not loaded (false).
 */
public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * @param isX5 true if the X5 kernel is in use, false if the system WebView is
         */
        void onViewInitFinished(boolean isX5);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
