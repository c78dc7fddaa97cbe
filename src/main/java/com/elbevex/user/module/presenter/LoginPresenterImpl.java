/*
 * Signs a user in over HTTP, sets up the session, and checks whether a newer app build is
 * available. login picks the C or B endpoint by user type. On success it remembers the phone,
 * replaces the single stored user row, re-initialises the token and HTTP layer, announces the
 * login by event tag and binds the device to push. checkUpdate fetches the latest Android version
 * and shows an update dialog when it is newer.
 */
package com.elbevex.user.module.presenter;

import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elbevex.user.App;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.db.entry.User;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.bean.LatestVersionBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.bean.VersionBean;
import com.elbevex.user.module.contacts.LoginContract;
import com.elbevex.user.module.dialog.UpdateDialog;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.MD5Util;
import com.elbevex.user.utils.NetworkUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl extends LoginContract.Presenter {

    @Override
    public void login(String phone, String password, int userType) {
        // With no connection nothing is sent; the user just gets a network warning toast.
        if (NetworkUtils.isConnected()) {
            mView.showLoadingDialog(null);
            Map<String, Object> map = new HashMap<>();
            map.put("userName", phone);
            // The password is sent as its MD5 hash rather than as typed.
            map.put("password", MD5Util.MD5(password));
            map.put("deviceId", App.DEVICE_ID);
            map.put("type", userType); // 1 c端 2 b端
            map.put("platformType", 2);

            Observable<Response<BaseUserBean>> observable =
                    userType == 1 ? HttpUtils.login().loginC(map) : HttpUtils.login().loginB(map);

            observable.compose(new AsyncCall<>())
                    .compose(mView.bindOnDestroy())
                    .subscribe(new HttpCallback<BaseUserBean>(mView) {

                        @Override
                        public void onFinish() {
                            // Closes the loading dialog; onSuccess and onError also close it
                            // themselves.
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(BaseUserBean temp, String msg) {
                            if (mView != null) {
                                // Only the phone is remembered; the password is not kept, and one kept before is cleared.
                                if (userType == 1) {
                                    SharedPreferenceUtils.putString("user_login_phone", phone);
                                    SharedPreferenceUtils.putString("user_login_pwd", "");
                                } else {
                                    SharedPreferenceUtils.putString("company_login_phone", phone);
                                    SharedPreferenceUtils.putString("company_login_pwd", "");
                                }
                                mView.dismissLoadingDialog();

                                // A fresh User with the fixed id 1 is built from the response,
                                // with the phone taken from the form rather than from the server.
                                App.user = new User();
                                App.user.setId(1L);
                                App.user.setUserType(temp.getUserType());
                                App.user.setKey(temp.getToken());
                                App.user.setPk(temp.getPk());
                                App.user.setRegistered(temp.isRegistered());
                                App.user.setFaceAuthed(temp.isFaceAuthed());
                                App.user.setPlaceName(temp.getPlaceName());
                                App.user.setPhone(phone);
                                // Clearing first and then inserting leaves exactly one stored
                                // user, so an earlier account's row does not linger.
                                DaoManager.getInstance().getUserDao().deleteAll();
                                DaoManager.getInstance().getUserDao().insertOrReplace(App.user);

                                // Called only after App.user and its stored row carry the new
                                // token.
                                App.initToken();
                                HttpUtils.init();

                                mView.showToast("登录成功");

                                // Subscribers registered on the login_in tag are notified here.
                                EventHelper.postByTag("login_in");

                                // 阿里云推送账号绑定
                                PushServiceFactory.getCloudPushService().addAlias(App.DEVICE_ID,
                                        new CommonCallback() {
                                            @Override
                                            public void onSuccess(String s) {
                                            }

                                            @Override
                                            public void onFailed(String s, String s1) {

                                            }
                                        });

                                TypeCheckRequestUtil.getTimInfoLogin();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Base handling runs first; then, if the view is still attached, the
                            // dialog is closed and the error's message is shown.
                            super.onError(t);
                            if (mView != null) {
                                mView.dismissLoadingDialog();
                                mView.showErrorToast(t.getMessage());
                            }
                        }
                    });
        } else {
            mView.showToast("请检查你的网络");
        }
    }

    @Override
    public void checkUpdate(Context context) {
        if (NetworkUtils.isConnected()) {
            // The request carries an empty parameter map.
            HashMap<String, Object> map = new HashMap<>();
            HttpUtils
                    .create()
                    .getLatestVersion(map)
                    .compose(new AsyncCall<>())
                    .compose(mView.bindOnDestroy())
                    .subscribe(new Consumer<Response<VersionBean>>() {
                        @Override
                        public void accept(Response<VersionBean> response) {
                            LatestVersionBean bean = response.getData().getAndroidInfo();
                            // 服务端版本高于当前版本 13 时提示更新
                            if (bean.getVersion() > 13) {
                                UpdateDialog dialog = new UpdateDialog(context, bean);
                                if (bean.isForce())
                                    dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }
    }
}
