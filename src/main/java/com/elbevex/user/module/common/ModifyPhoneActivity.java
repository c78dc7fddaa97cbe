/*
 * Lets the signed-in user change their account phone number. It shows the current number, sends a
 * verification code to the new number, and then submits the new number with that code.
 * onContentViewSet fills the current number from the cached App.user, and getPhone later replaces
 * it with the server's value. Each click passes onClick's checks before getCode or modifyPhone
 * runs. A successful code request starts the 60-second countdown on the getCode view, and a
 * successful change clears the session and returns to UserCheckActivity.
 */
package com.elbevex.user.module.common;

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
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ModifyPhoneActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_national)
    TextView tvNational;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Code button; startCountCode also uses its text as the countdown label and toggles its
     * enabled state.
     */
    @BindView(R.id.tv_get_code)
    TextView getCode;

    @Override
    protected int layoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The cached number shows at once, and getPhone overwrites it when the server answers
        // successfully.
        tvPhone.setText(App.user.getPhone());
        getPhone();
    }
    @OnClick({R.id.tv_national, R.id.tv_get_code, R.id.btn_login})
    void onClick(View v) {
        // All three inputs are read on every click, whichever view was tapped.
        final String phoneOld = tvPhone.getText().toString();
        final String phoneNew = etPhone.getText().toString();
        final String code = etMsg.getText().toString();

        switch (v.getId()) {
            case R.id.tv_national:
                break;
            case R.id.tv_get_code:
                // Only emptiness and an exact length of 11 characters are checked. For example, a
                // 10-digit entry gets the second toast and no request is sent.
                if (phoneNew.equals("")) {
                    showToast("请输入手机号");
                } else if (phoneNew.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    getCode(phoneNew);
                }
                break;
            case R.id.btn_login:
                // Checks run in order and stop at the first failure: new phone empty, phone not 11
                // characters, code empty, code not 6 characters. modifyPhone runs only when all of
                // them pass.
                if (phoneNew.equals("")) {
                    showToast("请输入手机号");
                } else if (phoneNew.length() != 11) {
                    showToast("请输入正确的手机号");
                } else if (code.equals("")) {
                    showToast("请输入验证码");
                } else if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                } else {
                    modifyPhone(phoneNew, code);
                }
                break;
        }

    }

    private void getPhone() {
        HttpUtils.create().getUserPhone(new HashMap<String, Object>())
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        tvPhone.setText(data.getPhone());
                    }

                });
    }

    /**
     * Requests a code for the new number. The client depends on App.isPersonal(): compat() when it
     * returns false, create() otherwise. Both call modifyPhoneGetCode with the same params.
     */
    private void getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        Observable<Response<Object>> observable;
        if (!App.isPersonal()) {
            observable=HttpUtils.compat().modifyPhoneGetCode(params);
        } else {
            observable= HttpUtils.create().modifyPhoneGetCode(params);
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
                        // The countdown begins only after the server accepts the request, so a
                        // failed request leaves the button as it was.
                        startCountCode();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        // On failure the server's message is shown after the base callback's own
                        // handling.
                        showToast(msg);
                    }

                });
    }

    /**
     * Emits 0, 1, …, 60 once a second, starting immediately; take(61) gives 61 ticks. The label
     * counts from "60s" down to "0s", and completion comes about 60 seconds after the first tick.
     */
    public void startCountCode() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<Long>())
                .compose(this. <Long>bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the button as soon as the timer is subscribed, before the first
                        // tick arrives.
                        getCode.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) {
                        // 60 - second is computed as a long before the string join, so second 15
                        // shows "45s".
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
                        // On completion the label returns to its original text and the button is
                        // enabled again.
                        getCode.setText("获取验证码");
                        getCode.setEnabled(true);
                    }
                });
    }

    /**
     * Sends the new phone and the code. The client is chosen by App.isPersonal() exactly as in
     * getCode.
     */
    private void modifyPhone(final String phone, final String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        Observable<Response<Object>> observable;
        if (!App.isPersonal()) {
            observable=HttpUtils.compat().modifyPhone(params);
        } else {
            observable=HttpUtils.create().modifyPhone(params);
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
                        // After a successful change, the stored user data is cleared, HttpUtils is
                        // re-initialised and a "login_out" event is posted. Only then does
                        // UserCheckActivity open and this screen finish.
                        App.clearUserData();
                        HttpUtils.init();
                        EventHelper.postByTag("login_out");
                        IntentUtils.gotoActivity(ModifyPhoneActivity.this, UserCheckActivity.class, true);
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
