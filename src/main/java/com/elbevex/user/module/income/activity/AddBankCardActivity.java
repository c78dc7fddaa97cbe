/*
 * Form that edits a bank card through an SMS code. The phone of the logged-in user is shown, and
 * tapping get-code requests a code for it. On success a 60-second countdown locks the button. Next
 * validates the card number and a 6-character code, then sends both with the type taken from the
 * intent. It finishes on success.
 */
package com.elbevex.user.module.income.activity;

import android.content.Context;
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
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.bean.BankCardBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AddBankCardActivity extends MVPActivity<CommonPresenter> {


    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_number)
    EditText tv_number;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_verify_code)
    EditText tv_verify_code;
    @BindView(R.id.tv_next)
    TUITextView tv_next;

    /**
     * Read from extra_type with a default of 0. It is sent as type with both the code request and
     * the edit request, so both calls carry the same value.
     */
    private int type;

    /**
     * type travels as extra_type and is read back in onContentViewSet.
     */
    public static void startSelf(Context context, BankCardBean extraData, int type) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("extra_id", extraData);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("extra_type", 0);

        // The phone comes from App.user. getCode later sends this displayed text as the phone
        // number.
        et_phone.setText(App.user.getPhone());

    }

    @OnClick({R.id.tv_next, R.id.tv_get_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:


                // Checks run in this order: empty card number, empty code, then code length. Only
                // the first failing rule is toasted. For example, code 12345 passes the empty
                // check and is rejected for not having 6 characters.
                String number = tv_number.getText().toString().trim();
                String verifyCode = tv_verify_code.getText().toString().trim();
                if (number.equals("")) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (verifyCode.equals("")) {
                    showToast("请输入验证码");
                    return;
                }

                if (verifyCode.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                // putPageData reads both fields again itself, and gets the same trimmed values
                // checked above.
                putPageData();

                break;
            case R.id.tv_get_code:
                // The countdown starts only after the server reports that the code was sent.
                String phone = et_phone.getText().toString();
                getCode(phone);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        HttpUtils.create().getMsgCodeBank(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onSuccess(Object data, String msg) {
                                   // Starting the countdown only on success leaves the button
                                   // enabled after a failed request, so the user can tap again.
                                   startCountCode();
                               }

                               @Override
                               public void onFailure(Throwable throwable, String msg) {
                                   showToast(msg);

                               }
                           }
                );
    }

    /**
     * 确认编辑
     */
    private void putPageData() {
        String number = tv_number.getText().toString().trim();
        String verifyCode = tv_verify_code.getText().toString().trim();

        Map<String, Object> map = new HashMap<>();
        map.put("bankNo", number);
        map.put("code", verifyCode);
        map.put("type", type);
        // On success the screen toasts and finishes. On failure it stays open with the entered
        // values.
        HttpUtils.create().editBankCard(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("编辑成功！");
                        finish();

                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 倒计时
     */
    public void startCountCode() {
        // interval(0, 1s) emits 0, 1, 2, … starting immediately, and take(61) stops after 61
        // values. The label therefore runs 60s, 59s … 0s over about a minute, and completion then
        // restores 获取验证码 and re-enables the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabled at subscribe time, so the button cannot be tapped again before
                        // the first tick is delivered.
                        tv_get_code.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long count) throws Exception {
                                   // count 0 shows 60s and count 60 shows 0s.
                                   tv_get_code.setText(60 - count + "s");
                                   tv_get_code.setEnabled(false);
                               }
                           },
                        new Consumer<Throwable>() {
                            // Errors are ignored. Only the completion action below re-enables the
                            // button.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        },
                        new Action() {
                            @Override
                            public void run() {
                                tv_get_code.setText("获取验证码");
                                tv_get_code.setEnabled(true);
                            }
                        });

    }
}
