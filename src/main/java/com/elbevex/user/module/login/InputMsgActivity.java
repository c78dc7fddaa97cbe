/*
 * Verification-code login screen. It is opened with a type and a phone number and starts a
 * 60-second resend countdown at once; tapping login checks that the code has six characters and
 * posts it with the phone and device id. A successful response is copied into App.user and stored
 * as the only local user row, token and HTTP setup are rebuilt, and a "login_in" event is posted.
 * onEventReceived reacts to that event by opening MainActivity and closing this screen. The resend
 * button calls getCode, which restarts the countdown only when the request succeeds.
 */
package com.elbevex.user.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.db.entry.User;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.contacts.LoginContract;
import com.elbevex.user.module.presenter.LoginPresenterImpl;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.VerifyEditText;
import com.elbevex.user.view.tui.TUITextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InputMsgActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {


    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_msg)
    VerifyEditText etMsg;
    @BindView(R.id.tv_get_code)
    TUITextView getCode;
    @BindView(R.id.btn_login)
    TUITextView btnLogin;

    /**
     * Overwritten in onContentViewSet from the intent extra, which falls back to 0 when absent;
     * register and getCode only test whether it equals 1.
     */
    private int type = 1;

    private String phone;

    /**
     * onContentViewSet reads both extras back under these same keys, so the keys must stay in
     * step. The new screen slides in from the right.
     */
    public static void startSelf(Activity activity, int type, String phone) {
        activity.startActivity(new Intent(activity, InputMsgActivity.class)
                .putExtra("extra_type", type)
                .putExtra("extra_phone", phone));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("extra_phone");
        // substring(7) keeps everything after the seventh character, so an 11-digit number shows
        // its last four digits; the phone extra must be non-null and at least seven characters
        // long.
        tvDesc.setText("已向您的手机" + phone.substring(7) + "发送验证码");
        type = getIntent().getIntExtra("extra_type", 0);

        btnLogin.setSelected(true);

        // The countdown starts on entry, so the resend button stays disabled for the first 60
        // seconds.
        startCountCode();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_input_msg;
    }

    @OnClick({R.id.tv_get_code, R.id.btn_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Checks run in order, empty and then length; "12345" fails the second check, so
                // only a six-character code reaches register.
                String code = etMsg.getContent();
                if (code.equals("")) {
                    showToast("请输入验证码");
                    return;
                }

                if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }

                register(phone, code);

                break;
            case R.id.tv_get_code:
                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                }

                getCode(phone);
                break;
        }
    }

    private void register(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("deviceId", App.DEVICE_ID);
        params.put("phone", phone);
        params.put("platformType", 2);
        // The server type is the inverse of this screen's type: 1 sends 2, and any other value,
        // including the default 0, sends 1. getCode uses the same mapping.
        if (type == 1) {
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }

        HttpUtils.login().messageLogin(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BaseUserBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseUserBean bean, String message) {
                        dismissLoadingDialog();
                        // Builds a fresh User with the fixed id 1 from the response fields plus
                        // the phone used on this screen.
                        App.user = new User();
                        App.user.setId(1L);
                        App.user.setUserType(bean.getUserType());
                        App.user.setKey(bean.getToken());
                        App.user.setPk(bean.getPk());
                        App.user.setRegistered(bean.isRegistered());
                        App.user.setFaceAuthed(bean.isFaceAuthed());
                        App.user.setPlaceName(bean.getPlaceName());
                        App.user.setPhone(phone);

                        // Clearing the table before insertOrReplace leaves exactly one stored
                        // user.
                        DaoManager.getInstance().getUserDao().deleteAll();
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        // These are called only after App.user has been replaced and saved.
                        App.initToken();
                        HttpUtils.init();

                        showToast("登录成功");
                        // This event drives navigation: onEventReceived here and in LoginActivity
                        // open MainActivity and finish.
                        EventHelper.postByTag("login_in");

                        //阿里推送绑定账号
                        PushServiceFactory.getCloudPushService().addAlias(App.DEVICE_ID, new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {
                            }
                        });

                        TypeCheckRequestUtil.getTimInfoLogin();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    private void getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        if (type == 1) {
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }

        HttpUtils.login().getLoginCode(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String message) {
                        // Only success restarts the countdown; a failure shows a toast and leaves
                        // the button as it was.
                        startCountCode();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    //开始倒计时
    public void startCountCode() {
        // interval with zero initial delay emits 0, 1, 2… once a second, and take(61) stops after
        // 60, so the label counts from 60 down to 0 over 60 seconds and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60 + 1)
                .compose(new AsyncCall<Long>())
                .compose(bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getCode.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long countNum) throws Exception {
                        getCode.setText("重新发送(" + (60 - countNum) + ")");
                        getCode.setTextColor(ContextCompat.getColor(InputMsgActivity.this, R.color.color_999));
                        getCode.setEnabled(false);
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the countdown without running the completion action below, so
                    // the button stays disabled.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    // Runs after the last tick: it re-enables the button and restores its active
                    // color.
                    @Override
                    public void run() throws Exception {
                        getCode.setText("重新发送");
                        getCode.setEnabled(true);
                        getCode.setTextColor(ContextCompat.getColor(InputMsgActivity.this, R.color.color_3D54FF));
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // "do_login" only closes this screen.
        switch (event.tag) {
            case "login_in":
                startActivity(new Intent(InputMsgActivity.this, MainActivity.class));
                finish();
                break;
            case "do_login":
                finish();
                break;
        }
    }
}
