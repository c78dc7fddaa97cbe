/*
 * Collects the amount and remark for paying one or more employees passed in by the caller, then
 * submits them in one request. Setup reads the employee list from the intent and shows the first
 * employee's avatar, name and phone, a count label when there are several, and up to three more
 * avatars. A text watcher rewrites the amount as digits with at most one point and two decimals.
 * The next button checks that both fields are filled, then sends the amount, remark and every
 * employee id; on success it opens the success screen and closes this one.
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
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.SalaryPayBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalaryPayEditActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.img_header)
    RoundImageView img_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_money)
    EditText tv_money;
    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.img_round1)
    RoundImageView img_round1;
    @BindView(R.id.img_round2)
    RoundImageView img_round2;
    @BindView(R.id.img_round3)
    RoundImageView img_round3;

    /**
     * Employees to pay, read from the "extra_user" extra. Element 0 is read without a check, so
     * callers must pass at least one.
     */
    private ArrayList<SalaryPayBean> extraUser;

    /**
     * Puts the list under the same "extra_user" key that onContentViewSet reads, then plays a
     * right-to-left slide.
     */
    public static void startSelf(Activity activity,ArrayList<SalaryPayBean> extraUser){
        activity.startActivity(new Intent(activity,SalaryPayEditActivity.class).putParcelableArrayListExtra("extra_user",extraUser));
        activity.overridePendingTransition(R.anim.in_from_right
                ,R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_salary_pay_edit;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraUser = getIntent().getParcelableArrayListExtra("extra_user");

        // The count label appears only for two or more people; for example, three selected
        // employees show "等3人". Clicking the label closes the screen.
        if(extraUser.size() == 1){
            tv_status.setVisibility(View.GONE);
        }else{
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("等"+extraUser.size()+"人");
        }

        GlideApp.with(this).load(extraUser.get(0).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_header);
        tv_name.setText(extraUser.get(0).getRealName());
        tv_phone.setText(extraUser.get(0).getPhone());

        // The header shows employee 0 and the round slots show employees 1 to 3. With three
        // employees, slots 1 and 2 get avatars and slot 3 is hidden; any employee past the fourth
        // gets no avatar.
        if(extraUser.size() == 1){
            img_round1.setVisibility(View.GONE);
            img_round2.setVisibility(View.GONE);
            img_round3.setVisibility(View.GONE);
        }else if(extraUser.size() == 2){
            GlideApp.with(this).load(extraUser.get(1).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_round1);
            img_round2.setVisibility(View.GONE);
            img_round3.setVisibility(View.GONE);
        }else if(extraUser.size() == 3){
            GlideApp.with(this).load(extraUser.get(1).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_round1);
            GlideApp.with(this).load(extraUser.get(2).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_round2);
            img_round3.setVisibility(View.GONE);
        }else if(extraUser.size() >= 4){
            GlideApp.with(this).load(extraUser.get(1).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_round1);
            GlideApp.with(this).load(extraUser.get(2).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_round2);
            GlideApp.with(this).load(extraUser.get(3).getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_round3);
        }

        tv_money.addTextChangedListener(new TextWatcher() {
            private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // Set while the watcher writes text back, because setText fires onTextChanged again;
            // the flag makes that nested call return at once.
            private boolean isEditing;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isEditing) return;
                String str = s.toString();
                // 过滤掉非数字和小数点
                String filteredStr = str.replaceAll("[^\\d.]", "");
                // 处理小数点只能有一个的问题
                int pointIndex = filteredStr.indexOf(".");
                // Keeps the first point and drops every later one, so "1.2.3" becomes "1.23".
                if (pointIndex != -1) {
                    filteredStr = filteredStr.substring(0, pointIndex + 1)
                            + filteredStr.substring(pointIndex + 1).replaceAll("\\.", "");
                }
                // 处理小数位数超过两位的问题
                if (pointIndex != -1 && filteredStr.length() - pointIndex - 1 > 2) {
                    // Decimals beyond the second are cut off. Typing 4 after "1.23" gives
                    // "1.23".
                    filteredStr = filteredStr.substring(0, pointIndex + 3);
                }
                // A leading point gets a zero in front, so ".5" becomes "0.5". The decimal cut
                // above already ran on the unprefixed text, which has the same number of decimals.
                if (filteredStr.length() > 0 && filteredStr.charAt(0) == '.') {
                    filteredStr = "0" + filteredStr;
                }
                try {
                    isEditing = true;

                    // The text is written back on every change, even when nothing was filtered,
                    // and the cursor moves to the end, so a digit typed mid-string still leaves
                    // the cursor at the end.
                    tv_money.setText(filteredStr);
                    tv_money.setSelection(filteredStr.length());
                } finally {
                    isEditing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean isValidPrice(String price) {
        String reg = "^\\d+(\\.\\d{1,2})?$"; // 整数部分后可跟1-2位小数
        return price.matches(reg); // 判断字符串是否符合正则表达式
    }

    @OnClick({R.id.tv_status, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_status:
                finish();
                break;
            case R.id.tv_next:
                String money = tv_money.getText().toString().trim();
                String remark = et_remark.getText().toString().trim();
                // Amount is checked before remark, so only the first missing field is reported and
                // nothing is sent.
                if(money.equals("")){
                    showToast("请输入金额");
                    return;
                }else if(remark.equals("")){
                    showToast("请输入备注");
                    return;
                }

                putPageData();
                break;
        }
    }

    private void putPageData(){
        String money = tv_money.getText().toString().trim();
        String remark = et_remark.getText().toString().trim();

        Map<String,Object> params = new HashMap<>();
        params.put("amount",money);
        params.put("remark",remark);
        List<Integer> ids = new ArrayList<>();
        for(SalaryPayBean user:extraUser){
            // Ids arrive as strings and are sent as integers. A non-numeric id throws
            // NumberFormatException here, before any request is made.
            ids.add(Integer.parseInt(user.getPersonalUserId()));
        }
        // The whole id list goes in one field, so a single payee and a batch use the same request.
        params.put("personalUserId",ids);

        HttpUtils.compat().putSalaryInfo(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String message) {
                        showToast("薪酬发放成功！");
                        IntentUtils.gotoActivity(SalaryPayEditActivity.this,TransferSuccessActivity.class,true);
                        // Closing the form after success means going back does not return to the
                        // filled-in amount.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        // After the shared failure handling in super, the message from the
                        // callback is shown to the user.
                        showToast(message);
                    }
                });

    }
}
