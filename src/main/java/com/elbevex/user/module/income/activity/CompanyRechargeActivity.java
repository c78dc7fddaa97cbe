/*
 * Shows a recharge or a withdrawal screen, depending on the int that startSelf passes as
 * "extra_status", and fills it from a server account lookup. onContentViewSet sets the titles,
 * descriptions and visibilities for that mode, then calls getPageData with the same status.
 * getPageData picks the endpoint, runs the call through AsyncCall and bindOnDestroy, and hands the
 * returned AccountInfoBean to loadPageData. The status value is the only state carried from launch
 * to display. onClick sends the three clickable views to the record list, the customer-service web
 * page or closing the screen.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.AccountInfoBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.IntentUtils;

import java.util.HashMap;

public class CompanyRechargeActivity extends MVPActivity {
    @BindView(R.id.tv_recharge_record)
    TextView tv_recharge_record;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc_3)
    TextView tv_desc_3;

    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    /**
     * Status 1 opens the recharge mode, and any other value opens the withdrawal mode. The slide
     * animation is applied right after startActivity so that it covers this transition.
     */
    public static void startSelf(Activity context, int status) {
        context.startActivity(new Intent(context,CompanyRechargeActivity.class).putExtra("extra_status", status));
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // A missing extra defaults to 0, which takes the else branch and is shown like a
        // withdrawal.
        int extra_status = getIntent().getIntExtra("extra_status", 0);
        if (extra_status == 1) {
            tv_title.setText("充值");
            tv_recharge_record.setVisibility(View.VISIBLE);
            tv_desc1.setText("请使用企业对公账户线上/线下转账至下方账户");
            tv_desc2.setText("预计24小时内到账");
            ll_company.setVisibility(View.GONE);
            // The account fields are blanked so no layout text shows before the request returns;
            // loadPageData fills them in later.
            tv_account.setText("");
            tv_bank_name.setText("");
            
            tv_desc_3.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("提现");
            tv_recharge_record.setVisibility(View.GONE);
            tv_desc1.setText("请填写或核对收款信息");
            tv_desc2.setText("提现请联系专属客服");

            ll_company.setVisibility(View.VISIBLE);
            tv_company_name.setText("");
            tv_account.setText("");
            tv_bank_name.setText("");
           
            tv_desc_3.setVisibility(View.GONE);
        }

        // Runs after the views are set up, so the callback's values overwrite the blanks set
        // above.
        getPageData(extra_status);
    }

    /**
     * status is final so the anonymous callback can pass it on to loadPageData unchanged.
     */
    private void getPageData(final int status) {
        // Status 1 loads the recharge account, anything else the withdrawal account
        (status == 1 ? HttpUtils.create().getAccountInfo(new HashMap<>())
                : HttpUtils.create().getAccountInfoCash(new HashMap<>()))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AccountInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AccountInfoBean bean, String msg) {
                        loadPageData(bean, status);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        // The parent handles the failure first, then the server-provided message
                        // is shown as a toast.
                        showToast(message);
                    }
                });
    }

    /**
     * Only status 2 writes the company name, so a launch with status 0 keeps the blank name set in
     * onContentViewSet. The balance is always written. The bank number and bank are written only
     * when non-null, otherwise the earlier blanks stay.
     */
    private void loadPageData(AccountInfoBean bean, int status) {

        if (status == 2) {
            tv_company_name.setText(
                    bean.getBankName() );

        }
        tv_money.setText(bean.getBalance());
        if (bean.getBankNo() != null)
            tv_account.setText(bean.getBankNo());
        if (bean.getBank() != null)
            tv_bank_name.setText(bean.getBank());

    }


    /**
     * One handler serves three views; the binding class attaches the listeners that forward each
     * click here.
     */
    @OnClick({R.id.tv_recharge_record, R.id.tv_next, R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_record:
                //充值记录
                IntentUtils.gotoActivity(this, RechargeRecordActivity.class, true);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                //联系客服
                IntentUtils.gotoActivity(this, CustomerWebActivity.class, true);
                break;
            default:
                break;
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_company_recharge;
    }
}
