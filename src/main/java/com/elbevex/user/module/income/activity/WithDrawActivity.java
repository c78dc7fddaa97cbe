/*
 * Withdrawal screen: a caller starts it with the balance, the bound account text and the fee rate
 * as extras, and the screen shows them. It cleans the amount the user types into a number with at
 * most two decimals and shows the service charge as amount times rate. On submit it posts the
 * amount to the withdraw endpoint. On success it posts the "user_with_draw" event tag, opens
 * WithDrawSuccessActivity and closes itself; on failure it shows the server message.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.FormatUtils;
import com.elbevex.user.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public class WithDrawActivity extends MVPActivity {
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_with_all)
    TextView tv_with_all;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_service_charge)
    TextView tv_service_charge;
    /**
     * Balance string from the launching intent, kept so the withdraw-all button can copy it into
     * the amount field.
     */
    private String extraMoney;
    /**
     * Fee rate as a fraction; for example 0.5 is shown as 50.0% and charges 100.0 on an amount of
     * 200.
     */
    private double rate = 0;


    /**
     * The extras are read back under the same keys in onContentViewSet, so both places must change
     * together; the rate travels as a double.
     */
    public static void startSelf(Activity activity, String money, String account, double rate) {
        activity.startActivity(new Intent(activity, WithDrawActivity.class)
                .putExtra("extra_money", money)
                .putExtra("extra_account", account)
                .putExtra("extra_rate", rate)
        );
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onContentViewSet(Bundle bundle) {
        extraMoney = getIntent().getStringExtra("extra_money");
        String extraAccount = getIntent().getStringExtra("extra_account");
        // A missing rate defaults to 0, which makes every service charge 0.
        rate = getIntent().getDoubleExtra("extra_rate", 0.00);
        tv_bank_card.setText(extraAccount);
        if (extraAccount.equals("")) {
            tv_bank_card.setText("暂未绑定银行卡");
        } else {
            tv_bank_card.setText(extraAccount);
        }
        // The fraction becomes a percent by double arithmetic, so 0.5 prints as 50.0%.
        tv_rate.setText("费率：" + (rate * 100) + "%");//百分比形式
        tv_service_charge.setText("服务费：" + 0);
        tv_money.setText("当前余额：￥" + extraMoney + "元");


        et_money.addTextChangedListener(new TextWatcher() {
            // Set while this watcher writes to the field itself; setText fires onTextChanged
            // again, and the flag makes that nested call return at once instead of recursing.
            private boolean isEditing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isEditing) {
                    return;
                }
                String temp = s.toString();
                //保留2位小数
                String ss = temp.replaceAll("[^\\d.]", "");
                int posDot = ss.indexOf(".");
                if (posDot >= 0) {
                    // Keeps only the first dot, so "1.2.34" becomes "1.234", which the check below
                    // then cuts to "1.23".
                    ss = ss.substring(0, posDot + 1) + ss.substring(posDot + 1).replaceAll("\\.", "");
                }
                if (posDot >= 0) {
                    int length = ss.length();
                    // Decimals beyond the second are cut off. Typing "4" after "1.23" leaves
                    // "1.23".
                    if (length - posDot - 1 > 2) {
                        ss = ss.substring(0, posDot + 3);
                    }
                }
                // A leading dot gets a zero in front, so "." becomes "0." and Double.parseDouble
                // below can read it.
                if (ss.length() > 0) {
                    if (ss.charAt(0) == '.') {
                        ss = "0" + ss;
                    }
                }
                // Writes the cleaned text back and moves the cursor to the end; the finally clears
                // the flag even if setText throws.
                try {
                    isEditing = true;
                    et_money.setText(ss);
                    et_money.setSelection(ss.length());
                } finally {
                    isEditing = false;
                }
                // Reads back the cleaned text so the fee is computed from what is shown; an empty
                // field shows a charge of 0.
                String money = et_money.getText().toString().trim();
                if (money.equals("")) {
                    tv_service_charge.setText("服务费：" + 0);
                } else {
                    // For example "200" with rate 0.5 gives 100.0, which is handed to
                    // FormatUtils.formatKeepTwo for display.
                    double mDouble = Double.parseDouble(money);
                    double moneyRate = mDouble * rate;
                    tv_service_charge.setText("服务费：" + FormatUtils.formatKeepTwo(moneyRate));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick({R.id.tv_next, R.id.tv_with_all})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_with_all:
                // Copying the balance fires the watcher, so the balance is cut to two decimals and
                // the charge is recomputed.
                et_money.setText(extraMoney);
                break;
            case R.id.tv_next:
                String money = et_money.getText().toString().trim();
                // Only emptiness is checked here; the amount itself is judged by the server.
                if (money.equals("")) {
                    showToast("请输入金额");
                } else {
                    putPageData();
                }
                break;
        }
    }

    private void putPageData() {
        String money = et_money.getText().toString().trim();
        // The amount is sent as the cleaned string under the key "amount".
        Map<String, Object> params = new HashMap<>();
        params.put("amount", money);
        HttpUtils.create()
                .userWithDraw(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        // Closes the loading dialog when the callback reports that the request
                        // finished.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object bean, String msg) {
                        EventHelper.postByTag("user_with_draw");
                        IntentUtils.gotoActivity(WithDrawActivity.this, WithDrawSuccessActivity.class, true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Base handling runs first, then the server message is shown as a toast.
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }


}
