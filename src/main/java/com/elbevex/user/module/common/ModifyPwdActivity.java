/*
 * Handles both resetting a forgotten password and changing the current one, chosen by the
 * extra_type extra. extra_personal is forwarded to the server as userType and also helps pick the
 * HTTP client. startSelf launches the screen with both extras, onContentViewSet reads them and
 * sets the title and phone field, and onClick validates input before calling getCode or modifyPwd.
 * A successful code request starts the 60-second countdown on the code button, and a successful
 * password change clears the session and returns to UserCheckActivity.
 */
package com.elbevex.user.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.MD5Util;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ModifyPwdActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    /*
     *  extraType == 0 忘记密码，extraType != 0 修改密码
     * */
    private int extraPersonal = 0;
    /**
     * Both fields stay 0 until onContentViewSet reads the intent extras. extraPersonal is sent as
     * userType, and a value of 0 in modify mode selects the compat() client.
     */
    private int extraType = 0;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
     @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_get_code)
    TextView getCode;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    /**
     * Puts both values under the keys onContentViewSet reads, then applies a slide-in-from-right
     * transition. A launch without these extras falls back to 0 for each, which means forget mode.
     */
    public static void startSelf(Activity activity, int extraPersonal, int extraType) {
        activity.startActivity(new Intent(activity, ModifyPwdActivity.class).putExtra("extra_personal", extraPersonal).putExtra("extra_type", extraType));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraPersonal = getIntent().getIntExtra("extra_personal", 0);
        // type 0 忘记密码，1 修改密码
        extraType = getIntent().getIntExtra("extra_type", 0);

        // In modify mode the phone comes from the signed-in user and the field is disabled. In
        // forget mode the field keeps its layout state, and the number is whatever the user
        // enters.
        if (extraType == 0) {
            tv_title.setText("忘记密码");
        } else {
            tv_title.setText("修改密码");
            tvPhone.setEnabled(false);
            tvPhone.setText(App.user.getPhone());
        }
    }
    @OnClick({R.id.tv_get_code, R.id.btn_login})
    void onClick(View v) {
        // The phone is read from tvPhone in both modes, so in modify mode it is the cached
        // App.user number.
        final String phone = tvPhone.getText().toString();
        final String code = etMsg.getText().toString();
        final String pwd1 = etPwd1.getText().toString();
        final String pwd2 = etPwd2.getText().toString();

        switch (v.getId()) {
            case R.id.tv_get_code:
                // This is the same gate as the submit path's first two checks: non-empty and
                // exactly 11 characters.
                if (phone.equals("")) {
                    showToast("请输入手机号");
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.btn_login:
                if (phone.equals("")) {
                    showToast("请输入手机号");
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else if (code.equals("")) {
                    showToast("请输入验证码");
                } else if (code.length() != 6) {
                    showToast("请输入正确的手机号验证码");
                } else if (pwd1.equals("") || pwd2.equals("")) {
                    showToast("请输入密码");
                }else if (pwd1.length() < 6 ) {
                    showToast("请输入6-18位的密码");
                } else if (!pwd1.equals(pwd2)) {
                    showToast("两次密码输入不一致，请重新输入");
                } else {
                    modifyPwd(phone, code, pwd1);
                }
                break;
        }
    }

    /**
     * matches() requires the whole string to fit the pattern. For example, "abc12" (5 characters)
     * and "abc 123" (a space is not in the class) both return false.
     */
    public boolean isValidPassword(String password) {
        // 正则表达式，要求密码由6到18位的数字、字母、标点符号或特殊符号组成
        String regex = "^[\\w!@#$%^&*()\\-+=\\[\\]{};':\"\\\\|,.<>\\/?]{6,18}$";
        return password.matches(regex);
    }

    private void getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // userType carries extraPersonal unchanged.
        params.put("userType", extraPersonal);

        Observable<Response<Object>> observable;
        // Only extraPersonal 0 in modify mode uses compat(); every other case uses create().
        // Forget mode calls forgetPWDGetCode and modify mode calls modifyPWDGetCode.
        if (extraPersonal == 0) {
            if (extraType == 0) {
                observable= HttpUtils.create().forgetPWDGetCode(params);
            } else {
                observable=  HttpUtils.compat().modifyPWDGetCode(params);
            }
        } else {
            if (extraType == 0) {
                observable=  HttpUtils.create()
                        .forgetPWDGetCode(params);
            } else {
                observable= HttpUtils.create()
                        .modifyPWDGetCode(params);
            }
        }
        observable.compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The countdown starts only when the server accepts the request.
                        startCountCode();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }

                });
    }

    public void startCountCode() {
        // take(61) yields ticks 0 to 60, one second apart from subscription. The label runs from
        // "60s" to "0s" before onComplete restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<Long>())
                .compose(this. <Long>bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getCode.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) {
                        // (60 - second) is evaluated as a long before "s" is appended, so second
                        // 59 gives "1s".
                        getCode.setText(60 - second + "s");
                        getCode.setEnabled(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Completion re-enables the button with its original label.
                        getCode.setText("获取验证码");
                        getCode.setEnabled(true);
                    }
                });
    }

     private void modifyPwd(final String phone, final String code, final String password) {
        Map<String, Object> params = new HashMap<>();
        // The password goes through MD5Util.MD5 before it is put in the request map.
        params.put("password", MD5Util.MD5(password));
        params.put("code", code);
        // The phone is added only when forgetting. In modify mode the map holds just password,
        // code and userType.
        if (extraType == 0) {
            params.put("phone", phone);
        }
        params.put("userType", extraPersonal);

        Observable<Response<Object>> observable;
        // Uses the same client and endpoint routing as getCode, with forgetPWD and modifyPWD in
        // place of the code endpoints.
        if (extraPersonal == 0) {
            if (extraType == 0) {
                observable=HttpUtils.create().forgetPWD(params);
            } else {
                observable=HttpUtils.compat().modifyPWD(params);
            }
        } else {
            if (extraType == 0) {
                observable=HttpUtils.create()
                        .forgetPWD(params);
            } else {
                observable=HttpUtils.create()
                        .modifyPWD(params);
            }
        }
        observable.compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("修改成功");
                        // In both modes, success clears the session, re-initialises HttpUtils and
                        // posts "login_out" before opening UserCheckActivity and finishing this
                        // screen.
                        App.clearUserData();
                        HttpUtils.init();
                        EventHelper.postByTag("login_out");
                        IntentUtils.gotoActivity(ModifyPwdActivity.this, UserCheckActivity.class, true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }

                });
    }
}
