/*
 * Boots the whole process as the Android Application and holds the login session in static fields
 * that the rest of the app reads. onCreate calls Utils.init first. It loads the third-party SDKs
 * only when the stored first-install protocol flag is false. In the main process it then sets up
 * the database, the cached user and token, HTTP, location and Tencent IM. IM login comes in two
 * forms: an Observable built by checkTIMLogin or generateTIMLogin, and a callback form, imLogin.
 * Failed IM logins either log out and ask TypeCheckRequestUtil to fetch new credentials, or show a
 * toast and open UserCheckActivity.
 */
package com.elbevex.user;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.esign.esignsdk.EsignSdk;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.elbevex.user.base.Callback;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.db.entry.User;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.chat.util.MessageUtils;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.utils.AppUtils;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.utils.Utils;
import com.elbevex.user.utils.map.BdLocationHelper;
import com.elbevex.user.utils.map.MapHelper;
import com.elbevex.user.widget.image.Config;
import com.elbevex.user.widget.image.GlideModuleImpl;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class App extends Application {
    private static final String TAG = "App";
    /**
     * Only DEVICE_ID gets an initial value (""). TOKEN starts null until initToken copies it from
     * the stored user. DEVICE_ID changes only when push registration succeeds.
     */
    public static String TOKEN, DEVICE_ID = "";
    public static User user;
    /**
     * Counts the retries imLogin makes on error code 6206. Nothing here resets it, so in one
     * process only the first 6206 error leads to a retry.
     */
    private static int loginCount = 0;
    private static BdLocationHelper localHelper;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because loadSdk and the other init methods read the context back
        // through Utils.getApp().
        Utils.init(this);
        // The flag defaults to true, so a fresh install skips loadSdk here. loadSdk is public
        // static, so it can be run later without restarting.
        if (!SharedPreferenceUtils.getBoolean("FIRST_INSTALL_PROTOCOL", true)) {
            loadSdk();
        }
        // loadSdk runs in every process where the flag is false, but the database, session, HTTP
        // and IM setup run only in the main process.
        if (AppUtils.isMainProcess()) {
            initLibSync();
        }
    }

    private void initLibSync() {
        Logger.init(false);
        //数据库
        DaoManager.getInstance().init();
        // initUser queries the DAO, so it must follow DaoManager init. initToken reads user, so it
        // must follow initUser.
        initUser();
        initToken();
        HttpUtils.init();
        getBdLocationHelper();
        initTIM();
    }

    public static void loadSdk() {
        WXAPIFactory.createWXAPI(Utils.getApp(), "", true).registerApp("");

        //阿里初始化云通道推送sdk
        initCloudChannel(Utils.getApp());

        // The map, X5, Glide and JVerification setup runs on a separate thread. It can overlap
        // with the EsignSdk and Bugly init that follow, and their order is not fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initLibAsync();
            }
        }).start();
        EsignSdk.getInstance()
                .init("", "");
        Bugly.init(Utils.getApp(), "", false);

    }

    private static void initLibAsync() {
        //百度初始化地图
        initMap();
        //腾讯X5初始化
        QbSdk.initX5Environment(Utils.getApp(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Logger.d("Tencent_X5", b ? "" : "");
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        GlideModuleImpl.init(new Config.Builder()
                .build());
        //极光认证SDK - 初始化
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(Utils.getApp(),
                (code, msg) -> Logger.e("tag", "JVerificationInterface code = " + code + " msg = " + msg));
    }

    /**
     * 云通道sdk初始化，注册成功后记录设备ID
     */
    private static void initCloudChannel(Context applicationContext) {
        // 初始化SDK
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setLogLevel(2);
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The device ID is read only after registration succeeds. On failure DEVICE_ID
                // keeps its earlier value, which is "" on a fresh start.
                DEVICE_ID = pushService.getDeviceId();
                Log.d(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    private static void initMap() {
        // 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.setAgreePrivacy(Utils.getApp(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(Utils.getApp());
        //坐标类型使用BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
        MapHelper.initContext(Utils.getApp());
        MapHelper.setMapType(MapHelper.MapType.BAIDU);
    }

    private void getBdLocationHelper() {
        try {
            // Created once and reused. If the constructor throws, the exception is swallowed and
            // localHelper stays null, so getLocalHelper can return null.
            if (localHelper == null) {
                localHelper = new BdLocationHelper(this);
            }
        } catch (Exception e) {

        }
    }

    public static BdLocationHelper getLocalHelper() {
        return localHelper;
    }

    /**
     * Wipes every stored user row and the in-memory session. The IM login and DEVICE_ID are left
     * as they are.
     */
    public static void clearUserData() {
        DaoManager.getInstance().getUserDao().deleteAll();
        TOKEN = null;
        user = null;
    }

    public static void initUser() {
        // limit(1) makes unique() see at most one row. An empty user table leaves user null, which
        // in turn makes TOKEN null.
        user = DaoManager.getInstance().getUserDao().queryBuilder().limit(1).build().unique();
    }

    public static void initToken() {
        if (user != null) {
            TOKEN = user.getKey();
        } else {
            TOKEN = null;
        }
        Logger.d("TOKEN", TOKEN);
    }

    public static boolean isPersonal() {
        // Callers need a non-null user. A missing user type counts as personal, the same as
        // "USER_TYPE_PERSONAL".
        return user.getUserType() == null || user.getUserType().equals("USER_TYPE_PERSONAL");
    }

    public static boolean isLogin() {
        // Both checks must pass. A stored user with an empty key still counts as logged out.
        return !EmptyUtils.isEmpty(TOKEN) && user != null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 不管系统字体设不设为正常，统统保持正常字体
        if (newConfig.fontScale != 1) { // 设置正常字体的大小
            // The return value is ignored; the call runs only for the reset done inside
            // getResources.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system font scale of 1.3 is replaced by a default configuration, bringing
        // the scale back to 1. setToDefaults resets every configuration field, not only fontScale.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initTIM() {
       V2TIMSDKConfig config = new V2TIMSDKConfig();
        // IMSDK 的应用 SDKAppID（占位）
        V2TIMManager.getInstance().initSDK(this,
                0,
                config,
                new V2TIMSDKListener() {
                    // 网络连接成功
                    @Override
                    public void onConnectSuccess() {
                        super.onConnectSuccess();
                    }

                });
        // 设置高级消息监听器
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        });
        // listener is an instance field, so it is already built when initTIM runs from onCreate.
        V2TIMManager.getInstance().addIMSDKListener(listener);
    }

    V2TIMSDKListener listener = new V2TIMSDKListener() {
        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            V2TIMManager.getInstance().logout(null);
            TypeCheckRequestUtil.getTimInfoLogin();
        }
    };

    //未登录时直接返回false，已登录则登录IM
    public static Observable<Boolean> checkTIMLogin() {
        // When logged out, this emits false without touching IM. Otherwise it logs in with the
        // stored IM account and signature, then emits true.
        if (!isLogin()) {
            return Observable.just(false);
        } else {
            return generateTIMLogin(true, App.user.getImAccount(), App.user.getImSig());
        }
    }

    public static <T> Observable<T> generateTIMLogin(T data, String imId, String sig) {
        // A non-empty current login user skips the login and emits data at once. Otherwise the
        // login is deferred until subscription, and each new subscriber starts its own login call.
        if (!EmptyUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            return Observable.just(data);
        } else {
            return Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(final ObservableEmitter<T> e) {
                    V2TIMManager.getInstance().login(imId, sig, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.e("Login_TIM", "success----" + App.user.getImAccount());
                            // This check stops a subscriber that has already disposed from
                            // receiving the event or the value.
                            if (e.isDisposed()) {
                                return;
                            }
                            EventHelper.postByTag("login_im");
                            e.onNext(data);
                            e.onComplete();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Logger.e("Login_TIM", "onError", code, desc, imId, sig, 1);
                            if (e.isDisposed()) {
                                return;
                            }
                            // Error code 6206 logs out and re-fetches credentials without showing
                            // a toast. Any other code shows a toast, opens UserCheckActivity and
                            // fails the stream with the same message.
                            if (code == 6206) {
                                V2TIMManager.getInstance().logout(null);
                                TypeCheckRequestUtil.getTimInfoLogin();
                            } else {
                                ToastManager.getInstance().show(MessageUtils.showTIMErrorMessage(code, ""));
                                Intent intent = new Intent(Utils.getApp(), UserCheckActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from the application context, not from an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Utils.getApp().startActivity(intent);
                                e.onError(new Exception(MessageUtils.showTIMErrorMessage(code, "")));
                            }
                        }
                    });
                }
            });
        }
    }

    public static void imLogin(String imId, String sig, Callback<Boolean> callback) {
        // A null ID or signature returns without calling the callback at all.
        if (imId == null || sig == null) {
            return;
        }

        V2TIMManager.getInstance().login(imId, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("Login_TIM", "success----" + App.user.getImAccount());
                if (callback != null) {
                    callback.call(true);
                }
                EventHelper.postByTag("login_im");
            }

            @Override
            public void onError(int i, String s) {
                Logger.e("Login_TIM", "onError", i, s, imId, sig);
                if (i == 6206) {
                    // On the first 6206 error in the process, this logs out and re-fetches
                    // credentials. From the second one on, it falls back to the toast and the
                    // UserCheckActivity path.
                    if (loginCount < 1) {
                        loginCount++;
                        V2TIMManager.getInstance().logout(null);
                        TypeCheckRequestUtil.getTimInfoLogin();
                    } else {
                        ToastManager.getInstance().show(MessageUtils.showTIMErrorMessage(i, ""));
                        Intent intent = new Intent(Utils.getApp(), UserCheckActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Utils.getApp().startActivity(intent);
                    }
                } else {
                    ToastManager.getInstance().show(MessageUtils.showTIMErrorMessage(i, ""));
                    Intent intent = new Intent(Utils.getApp(), UserCheckActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getApp().startActivity(intent);
                }
                // Reached on every error, including the retry case, so callback gets false even
                // while a new login is pending.
                if (callback != null) {
                    callback.call(false);
                }
            }
        });
    }
}
