/*
 * Phone-number login screen: the user types a number, ticks the agreement checkbox and taps login,
 * which requests a login code and then opens InputMsgActivity with the number and type. On
 * creation it builds a clickable agreement line linking to web pages. It also fetches the system
 * config, which can reveal the password-login entry. The login button's selected state doubles as
 * the consent flag and is kept in step with the checkbox in onClick. A "do_login" event closes the
 * screen.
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

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.base.WebActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.SystemConfig;
import com.elbevex.user.module.contacts.LoginContract;
import com.elbevex.user.module.presenter.LoginPresenterImpl;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.LoginTextPaint;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {

    @BindView(R.id.tv_phone)
    EditText etPhone;//手机号

    @BindView(R.id.btn_login)
    TUITextView btnLogin;//登入button

    @BindView(R.id.img_check)
    TUIImageView imgCheck;//阅读协议多选框

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;//阅读协议

    @BindView(R.id.tv_pwd_login)
    TextView tv_pwd_login;

    /**
     * Holds the login type from the intent; a missing extra gives 0. It chooses the request type
     * in getCode and is passed on to LoginActivity and InputMsgActivity.
     */
    private int type = 1;

    public static void startSelf(Activity activity,int type) {
        // The type travels under "extra_type", the same key OneKeyLoginActivity uses; the screen
        // enters with a right-to-left slide.
        activity.startActivity(new Intent(activity, PhoneLoginActivity.class).putExtra("extra_type",type));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("extra_type",0);
        // Each span opens its agreement in WebActivity with a title and page address; the last
        // argument is passed as false every time.
        LoginTextPaint tp1 = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(PhoneLoginActivity.this,"用户协议","https://h5.app.example/bc-agreement.html",false);
            }
        };

        LoginTextPaint tp2 = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(PhoneLoginActivity.this,"运营商协议","https://h5.app.example/bc-agreement.html",false);
            }
        };

        LoginTextPaint tp3 = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(PhoneLoginActivity.this,"隐私政策","https://h5.app.example/bc-privacy.html",false);
            }
        };

        // LinkMovementMethod is needed for the click spans to receive taps; without it the text
        // would render but ignore them.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(SpannableFactory.create("我已阅读并同意")
                .append("《用户服务协议》、").click(tp1)
                .append("《运营商协议》、").click(tp2)
                .append("和").append("《隐私政策》").click(tp3)
                .build());


        // Sends an empty parameter map. The password-login entry is only ever made visible, and
        // only when androidInfo is present and enables it. A failure just shows the server
        // message.
        HttpUtils.login().appSystemConfig(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<SystemConfig>() {
                    @Override
                    public void onFinish() {

                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SystemConfig systemConfig, String msg) {

                        if (systemConfig.getAndroidInfo()!=null) {
                            if (systemConfig.getAndroidInfo().isShowPwLogin()) {
                                tv_pwd_login.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });

    }

    /**
     * Shared handler for the three bound views. The phone text is read on every click, even for
     * the checkbox and password entries that don't use it.
     */
    @OnClick({R.id.img_check, R.id.btn_login,R.id.tv_pwd_login})
    void onClick(final View v) {
        String s = etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_login://login
                // Checks run in order: consent, then empty input, then length 11. Only these are
                // checked, so any 11 characters go on to getCode.
                if (!btnLogin.isSelected()) {
                    showToast("请阅读并同意相关协议");
                    return;
                }
                if (s.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                if (s.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                getCode(s);
                break;

            // Flips the checkbox and copies the new state to the login button, so after each tap
            // the button's selected state matches the checkbox.
            case R.id.img_check://check
                if (imgCheck.isSelected()) {
                    imgCheck.setSelected(false);
                    btnLogin.setSelected(false);
                } else {
                    imgCheck.setSelected(true);
                    btnLogin.setSelected(true);
                }
                break;

            case R.id.tv_pwd_login://密码登录

                LoginActivity.startSelf(this,type);
                break;
        }
    }

    /**
     * Type 1 is sent as 2 and every other type as 1. On success InputMsgActivity opens with the
     * original type and phone, and this screen stays open until a "do_login" event arrives.
     */
    private void getCode(final String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        if (type==1) {
            map.put("type", 2);
        } else map.put("type", 1);

        HttpUtils.login().getLoginCode(map)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(Object o, String msg) {
                        InputMsgActivity.startSelf( PhoneLoginActivity.this,type,phone);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        switch (event.tag) {
            case "do_login":
                finish();
                break;

            default:
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_phone_login;
    }

}
