/*
 * Password login screen for two kinds of account, chosen by the "extra_type" extra: state 1 uses
 * the saved user keys, and any other value uses the company keys. It prefills saved credentials,
 * builds a clickable agreement line and asks the presenter to check for updates. Login requires
 * the agreement toggle to be on and the input to pass local checks before mPresenter.login is
 * called. What happens after a successful login comes from the "login_in" event handled in
 * onEventReceived.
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
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.ModifyPwdActivity;
import com.elbevex.user.module.contacts.LoginContract;
import com.elbevex.user.module.presenter.LoginPresenterImpl;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.LoginTextPaint;

public class LoginActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.btn_login)
    TUITextView btnLogin;
    @BindView(R.id.img_check)
    TUIImageView imgCheck;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Replaced in onContentViewSet; it becomes 0 when the extra is absent, which selects the
     * company keys.
     */
    private int loginState = 1;

    /**
     * A null activity is ignored; otherwise the new screen slides in from the bottom.
     */
    public static void startSelf(Activity activity, int state) {
        if (activity == null) return;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_type", state);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.keep_activity);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        loginState = getIntent().getIntExtra("extra_type", 0);

        if (loginState == 1) {
            // Fields are prefilled only when a phone was saved; the password is read with an empty
            // default, so a saved phone with no saved password leaves that field empty.
            if (!SharedPreferenceUtils.getString("user_login_phone", "").equals("")) {
                etPhone.setText((SharedPreferenceUtils.getString("user_login_phone", "")));
                etPsd.setText((SharedPreferenceUtils.getString("user_login_pwd", "")));
            }
        } else {
            if (!SharedPreferenceUtils.getString("company_login_phone", "").equals("")) {
                etPhone.setText((SharedPreferenceUtils.getString("company_login_phone", "")));
                etPsd.setText((SharedPreferenceUtils.getString("company_login_pwd", "")));
            }
        }

        LoginTextPaint isProtocol = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(LoginActivity.this, "用户协议",
                        "https://h5.example/bc-agreement.html", false);

            }
        };

        LoginTextPaint noticeOfProtocol = new LoginTextPaint() {

            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(LoginActivity.this, "隐私政策",
                        "https://h5.example/bc-privacy.html", false);

            }
        };

        // LinkMovementMethod lets the clickable spans in this text receive taps; without it the
        // agreement links would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(SpannableFactory.create("我已阅读并同意")
                .append("《用户服务协议》")
                .click(isProtocol)
                .append("和")
                .append("《隐私政策》")
                .click(noticeOfProtocol)
                .build());

        mPresenter.checkUpdate(this);
    }

    @OnClick({R.id.btn_forget_psd, R.id.btn_login, R.id.img_check, R.id.tv_pwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_forget_psd:
                ModifyPwdActivity.startSelf(this, loginState, 0);
                break;
            case R.id.btn_login:

                // The login button's selected state stands for agreement, and only the img_check
                // branch below changes it.
                if (!btnLogin.isSelected()) {
                    showToast("请阅读并同意相关协议");
                    return;
                }

                String phone = etPhone.getText().toString();
                String psd = etPsd.getText().toString();

                // Checks stop at the first failure: both fields empty, phone empty, phone not 11
                // characters, password outside 6 to 18 characters. An 11-character phone with a
                // 5-character password gets the password toast; only length is checked, not
                // digits.
                if (phone.equals("") && psd.equals("")) {
                    showToast("请输入手机号和密码");
                    return;
                }

                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                }

                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (psd.length() < 6 || psd.length() > 18) {
                    showToast("请输入正确的密码");
                    return;
                }

                // Passes loginState along with the inputs, so the presenter receives the account
                // kind chosen at start.
                mPresenter.login(phone, psd, loginState);
                break;
            case R.id.img_check:
                // Toggles the checkbox and the login button together, so they always share one
                // selected state.
                if (imgCheck.isSelected()) {
                    imgCheck.setSelected(false);
                    btnLogin.setSelected(false);
                } else {
                    imgCheck.setSelected(true);
                    btnLogin.setSelected(true);
                }
                break;
            case R.id.tv_pwd_login:
                finish();
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // "login_in" opens MainActivity and closes this screen; "do_login" only closes it.
        switch (event.tag) {
            case "login_in":
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                break;
            case "do_login":
                finish();
                break;
        }
    }

}
