/*
 * Builds the app's Retrofit clients and hands out cached service interfaces created from them.
 * init clears the cached services and builds three Retrofit instances on the base URL stored in
 * preferences. The login instance runs on a client that has only CustomInterceptor. The main and
 * compat instances share a second client, which also adds token, client and version headers when a
 * token existed at init time. create, compat and login lazily create API, APICompat and APILogin
 * from those instances, so init must run before any of them, and must run again to pick up a new
 * base URL or a token that first appears later.
 */
package com.elbevex.user.http;

import com.alibaba.sdk.android.push.common.util.AppInfoUtil;
import com.elbevex.user.App;
import com.elbevex.user.http.conveter.GsonCatchFactory;
import com.elbevex.user.http.intercepter.CustomInterceptor;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HttpUtils {

    private volatile static API api;
    private volatile static APICompat apiCompat;

    private volatile static Retrofit retrofit;
    private volatile static Retrofit retrofitCompat;

    // 不传 token login 登录使用
    private volatile static APILogin apiLogin;

    // 不传 token login 登录使用
    private volatile static Retrofit retrofitLogin;

    private HttpUtils() {
        throw new IllegalStateException();
    }

    /**
     * Setting retrofit to null first makes both checks below pass, so every call rebuilds all
     * instances. The cached interfaces are cleared so they are recreated from the new instances.
     */
    public static void init() {
        retrofit = null;
        api = null;
        apiCompat = null;
        apiLogin = null;
        if (retrofit == null) {
            synchronized (HttpUtils.class) {
                if (retrofit == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(new CustomInterceptor());

                    // Built before the header interceptor is added, so the login instance's
                    // requests never carry the token headers.
                    OkHttpClient client = builder.build();

                    retrofitLogin = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .client(client)
                            .addConverterFactory(GsonCatchFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                    // Checked only once per init: if there is no token at this point, the main
                    // client gets no header interceptor, even if a token is set later, until init
                    // runs again.
                    if(App.TOKEN != null) {
                        builder.addInterceptor(chain -> {
                            Request request = chain.request();
                            // After App.clearUserData() there is no token to send.
                            String token = App.TOKEN;
                            if (token == null) {
                                return chain.proceed(request);
                            }
                            Request loggedRequest = request.newBuilder()
                                    .header("token", token)
                                    .header("client", "android")
                                    .header("ver", AppInfoUtil.getAppVersionName(Utils.getApp()))
                                    .method(request.method(), request.body())
                                    .build();
                            return chain.proceed(loggedRequest);
                        });
                    }
                    // Building the same builder again gives a second client that includes the
                    // header interceptor when it was added; the main and compat instances share
                    // this client.
                    OkHttpClient okHttpClient = builder.build();

                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .client(okHttpClient)
                            .addConverterFactory(GsonCatchFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                    retrofitCompat = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .client(okHttpClient)
                            .addConverterFactory(GsonCatchFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
    }

    /**
     * The API server's base URL: the setting BASE_URL, by default the server's own address.
     */
    public static String baseUrl() {
        // The stored value overrides the default when set, and it is read only when init builds
        // the instances, so a change takes effect after the next init.
        return SharedPreferenceUtils.getString("BASE_URL", "https://api.service.example/");
    }

    /**
     * Throws NullPointerException if init has not run yet, because retrofit is still null.
     */
    public static API create() {
        if (api == null) {
            api = retrofit.create(API.class);
        }
        return api;
    }

    public static APICompat compat() {
        if (apiCompat == null) {
            apiCompat = retrofitCompat.create(APICompat.class);
        }

        return apiCompat;
    }

    /**
     * Built from the login instance, so requests made through this interface carry no token
     * header.
     */
    public static APILogin login() {
        if(apiLogin == null) {
            apiLogin = retrofitLogin.create(APILogin.class);
        }
        return apiLogin;
    }

}
