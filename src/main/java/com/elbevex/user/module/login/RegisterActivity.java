/*
 * Collects a phone number, an SMS code and a password typed twice, checks them locally, and sends
 * a registration request to the personal or company endpoint picked by the type extra. Every tap
 * on the screen goes through one onClick. The agreement checkbox copies its selected state onto
 * the submit button, and submission checks that button. Asking for a code starts a 60-second
 * countdown on the code button, but only once the server accepts the request. When registration
 * succeeds, the screen posts a "do_login" event and asks the presenter to log in. The "login_in"
 * and "do_login" events close the screen; "login_in" opens the main screen first.
 */
package com.elbevex.user.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.base.WebActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.LoginBean;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.contacts.LoginContract;
import com.elbevex.user.module.presenter.LoginPresenterImpl;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.MD5Util;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.LoginTextPaint;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegisterActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {

    @BindView(R.id.tv_phone)
    EditText etPhone;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_get_code)
    TUITextView getCode;
    @BindView(R.id.btn_login)
    TUITextView btnLogin;
    @BindView(R.id.img_check)
    TUIImageView imgCheck;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    // 1: personal user, otherwise company
    private int type = 1;

    /**
     * Puts type under "extra_type", which onContentViewSet reads back. Plays a slide-in-from-right
     * transition.
     */
    public static void startSelf(Activity activity, int type) {
        activity.startActivity(new Intent(activity, RegisterActivity.class).putExtra("extra_type", type));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // A missing extra falls back to 1, so the personal-user endpoints are used unless a caller
        // passes another value.
        type = getIntent().getIntExtra("extra_type", 1);
        LoginTextPaint loginTextPaint = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(RegisterActivity.this, "用户协议", "https://h5.app.example/bc-agreement.html", false);
            }
        };

        LoginTextPaint loginTextPaint2 = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(RegisterActivity.this, "隐私政策", "https://h5.app.example/bc-privacy.html", false);
            }
        };

        // LinkMovementMethod lets the clickable spans receive taps. Without it the two links would
        // show but do nothing when tapped.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(SpannableFactory
                .create("我已阅读并同意")
                .append("《用户服务协议》").click(loginTextPaint)
                .append("和").append("《隐私政策》").click(loginTextPaint2)
                .build());
    }

    @OnClick({R.id.tv_get_code, R.id.img_check, R.id.btn_login, R.id.tv_national})
    void onClick(View view) {
        // All four fields are read on every tap, including checkbox taps. Nothing is trimmed, so
        // spaces count toward the length checks below.
        String phone = etPhone.getText().toString();
        String msg = etMsg.getText().toString();
        String pwd_one = etPwd1.getText().toString();
        String pwd_two = etPwd2.getText().toString();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only emptiness is checked before asking for a code. The 11-digit length rule is
                // applied only on submit.
                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                getCode(phone);
                break;
            case R.id.img_check:
                // After this branch btnLogin's selection always matches imgCheck's. Submission
                // reads btnLogin, so this toggle is the only thing that opens the gate.
                if(imgCheck.isSelected()){
                    imgCheck.setSelected(false);
                    btnLogin.setSelected(false);
                }else{
                    imgCheck.setSelected(true);
                    btnLogin.setSelected(true);
                }
                break;
            case R.id.btn_login:
                if(!btnLogin.isSelected()){
                    showToast("请阅读并同意相关协议");
                    return;
                }

                // The combined prompt appears only when all four fields are empty. Otherwise the
                // checks below run in a fixed order and stop at the first failure. For example,
                // phone "13800000000" (11 chars) with code "12345" passes the phone checks and
                // then fails the 6-character code check.
                if (phone.equals("") && msg.equals("") && pwd_one.equals("") && pwd_two.equals("")) {
                    showToast("请输入手机号、验证码和密码");
                    return;
                }

                if(phone.equals("")){
                    showToast("请输入手机号");
                    return;
                }
                if(phone.length()!=11){
                    showToast("请输入正确的手机号");
                    return;
                }
                if(msg.equals("")){
                    showToast("请输入验证码");
                    return;
                }
                if(msg.length()!=6){
                    showToast("请输入正确的验证码");
                    return;
                }
                if(pwd_one.equals("")||pwd_two.equals("")){
                    showToast("请输入密码");
                    return;
                }
                // Only the first password's length is checked. The second must equal it, so it
                // falls in the same range. 5 chars fails, 6 and 18 pass, 19 fails.
                if(pwd_one.length()<6 || pwd_one.length()>18){
                    showToast("请输入6-18位的密码");
                    return;
                }
                if(!pwd_one.equals(pwd_two)){
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                register(phone, msg, pwd_one);
                break;
        }
    }

    public boolean isValidPassword(String password) {
        return password.matches("^[\\w!@#$%^&*()\\-+=\\[\\]{};':\"\\\\|,.<>\\/?]{6,18}$");
    }

    private void register(String phone, String code, String password) {
        // Builds the request body. The password is MD5-hashed before it is sent, platformType is
        // fixed at 2, and deviceId comes from App.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", MD5Util.MD5(password));
        map.put("platformType", 2);
        map.put("deviceId", App.DEVICE_ID);
        (type == 1 ? HttpUtils.login().registerUser(map) : HttpUtils.login().registerCompany(map))
                .compose(new AsyncCall<>()).compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response, String msg) {
                        showToast("注册成功!");
                        // The event and the presenter get the password as typed, not the hash sent
                        // above. The "do_login" case in onEventReceived finishes the screen when
                        // that event arrives here.
                        EventHelper.post("do_login", new LoginBean(phone, password));
                        // Passes type along so the presenter gets the same account kind that was
                        // just registered.
                        mPresenter.login(phone, password, type);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Shows the message from the failure callback as it is.
                        showToast(msg);
                    }
                });
    }

    private void getCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        (type == 1 ? HttpUtils.login().getMsgCodeUser(map) : HttpUtils.login().getMsgCodeCompany(map))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response, String msg) {
                        // The countdown starts only after a successful response. On failure the
                        // button stays enabled so the user can try again.
                        startCountCode();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    public void startCountCode() {
        // interval(0, 1s) emits 0 at once and then one value per second. take(61) keeps 0 through
        // 60, so the label runs from "60s" down to "0s" over 60 seconds. Completion then restores
        // the label and re-enables the button. bindOnDestroy stops the timer when the activity is
        // destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Disabling on subscribe closes the gap before the first tick, so a second
                        // request can't be fired.
                        getCode.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) {
                                   getCode.setText((60 - aLong) + "s");
                                   getCode.setEnabled(false);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                               }
                           }, new Action() {
                               @Override
                               public void run() {
                                   getCode.setText("获取验证码");
                                   getCode.setEnabled(true);
                               }
                           }
                );
    }

    @Override
    public void onEventReceived(Event<?> event) {
        switch (event.tag) {
            case "login_in":
                // After a login the main screen opens and this screen is removed from the back
                // stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case "do_login":
                // The success path posts this tag itself, and receiving it only closes the screen.
                finish();
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }
}
