// Stand-in for the JVerification SDK (JiGuang one-tap login, not served by Maven Central): the
// SDK entry point.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 极光认证入口。No carrier is asked: the device's number is a setting, the Java system property
 * "jverify.phone" (set with -D or System.setProperty).
 * <ul>
 * <li>Without it the device answers as one with no SIM card: loginAuth reports code 6001 at once
 * and shows no page.</li>
 * <li>With it, loginAuth shows the authorisation page (a full-screen dialog over the calling
 * activity) with the masked number. Tapping the login button with the privacy box ticked reports
 * code 6000 with the token "jv-" + number, which the login server exchanges for the number.
 * Backing out of the page reports 6002.</li>
 * </ul>
 * Results and page events reach the listeners on the main thread.
 */
public class JVerificationInterface {
    static final String TAG = "JVerification";
    static final int CODE_LOGIN_OK = 6000;
    static final int CODE_NO_TOKEN = 6001;
    static final int CODE_CANCELLED = 6002;
    private static final int CODE_INIT_OK = 8000;
    static final String OPERATOR = "CM";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static JVerifyUIConfig uiConfig;
    private static AuthPage page;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        log("init");
        if (callback != null) {
            callback.onResult(CODE_INIT_OK, "init success");
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /**
     * Nothing is fetched ahead of loginAuth, so there is nothing cached to clear.
     */
    public static void clearPreLoginCache() {
    }

    /**
     * @param autoFinish whether the page closes by itself after a successful login
     */
    public static void loginAuth(final Context context, final boolean autoFinish,
                                 final VerifyListener listener, final AuthPageEventListener eventListener) {
        final String phone = System.getProperty("jverify.phone", "").trim();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (phone.isEmpty()) {
                    log("no SIM card");
                    if (listener != null) {
                        listener.onResult(CODE_NO_TOKEN, "获取token失败：未检测到SIM卡", "");
                    }
                    return;
                }
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    if (listener != null) {
                        listener.onResult(CODE_NO_TOKEN, "获取token失败：授权页需要一个Activity", OPERATOR);
                    }
                    return;
                }
                if (page != null) {
                    page.close(false);
                }
                JVerifyUIConfig config = uiConfig != null ? uiConfig : new JVerifyUIConfig.Builder().build();
                page = new AuthPage((Activity) context, config, phone, autoFinish, listener, eventListener);
                page.open();
            }
        });
    }

    /**
     * Closes the authorisation page, if one is open.
     */
    public static void dismissLoginAuthActivity() {
        if (page != null) {
            page.close(true);
        }
    }

    static void pageGone(AuthPage gone) {
        if (page == gone) {
            page = null;
        }
    }

    static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
