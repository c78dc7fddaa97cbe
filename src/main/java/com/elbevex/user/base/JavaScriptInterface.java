package com.elbevex.user.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.elbevex.user.event.EventHelper;

/**
 * 提供给开户/授权H5页面的js对象（WebChooseActivity中名为"yzt"）：
 * 页面流程结束时调用finishPage()，与点返回键相同，通知来源页面刷新并关闭网页
 */
public class JavaScriptInterface {

    private final Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * js调用：yzt.finishPage()
     */
    @JavascriptInterface
    public void finishPage() {
        // JS calls arrive on a WebView thread; the page is closed on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventHelper.postByTag("user_face_auth_success");
                activity.finish();
            }
        });
    }
}
