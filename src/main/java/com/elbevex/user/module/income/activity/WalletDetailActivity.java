/*
 * Shows one wallet record. startSelf passes the record id as extra_id, onContentViewSet reads it,
 * and getPageData requests the record and fills the page in onSuccess. The title, amount, time and
 * order number are set for every record. For content types 1, 2, 4 and 5 the withdraw section is
 * shown and filled with account, amount and fee. Type 3 only changes the title, and any other type
 * leaves that section as the layout defines it.
 */
package com.elbevex.user.module.income.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.view.TitleToolBar;

import java.util.HashMap;
import java.util.Map;

public class WalletDetailActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_withdraw_money)
    TextView tv_withdraw_money;
    @BindView(R.id.tv_service_charge)
    TextView tv_service_charge;

    private String extraId;

    /**
     * The id goes through unchanged as the extra_id extra; a null id reaches the server as a null
     * walletDetailId.
     */
    public static void startSelf(Context context, String walletDetailId) {
        context.startActivity(new Intent(context, WalletDetailActivity.class)
                .putExtra("extra_id", walletDetailId)
        );
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // This must be read before getPageData, which sends it as walletDetailId.
        extraId = getIntent().getStringExtra("extra_id");
        getPageData();
    }

    private void getPageData() {
        // The record id is the only request parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("walletDetailId", extraId);
        HttpUtils.compat().getMineWalletDetail(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<IncomeBean>() {

                    @Override
                    public void onSuccess(IncomeBean data, String msg) {
                        // The record's content becomes the title; type 3 replaces it just below.
                        title.setTitle(data.getContent());
                        // Types 1, 4 and 5 run the same steps. Type 2 fills the fields before
                        // showing the section, with the same result. Amount and fee are prefixed
                        // by string concatenation, so a null value shows as ￥null.
                        if (data.getContentType() == 1) {
                            llWithdraw.setVisibility(View.VISIBLE);
                            tv_account.setText(data.getWithdrawAccount());
                            tv_withdraw_money.setText("￥" + data.getAmount());
                            tv_service_charge.setText("￥" + data.getFee());
                        } else if (data.getContentType() == 2) {
                            tv_account.setText(data.getWithdrawAccount());
                            tv_withdraw_money.setText("￥" + data.getAmount());
                            tv_service_charge.setText("￥" + data.getFee());

                            llWithdraw.setVisibility(View.VISIBLE);
                        } else if (data.getContentType() == 3) {
                            //任务金
                            title.setTitle("任务金");
                        } else if (data.getContentType() == 4) {
                            llWithdraw.setVisibility(View.VISIBLE);
                            tv_account.setText(data.getWithdrawAccount());
                            tv_withdraw_money.setText("￥" + data.getAmount());
                            tv_service_charge.setText("￥" + data.getFee());
                        } else if (data.getContentType() == 5) {
                            llWithdraw.setVisibility(View.VISIBLE);
                            tv_account.setText(data.getWithdrawAccount());
                            tv_withdraw_money.setText("￥" + data.getAmount());
                            tv_service_charge.setText("￥" + data.getFee());
                        }
                        // This runs for every type, after the branch. tv_money shows the amount
                        // without the ￥ prefix, so an amount of 12.50 shows as 12.50 here and as
                        // ￥12.50 in the withdraw section.
                        tv_money.setText(data.getAmount());
                        tv_create_time.setText(data.getTime());
                        tv_order_number.setText(data.getOrderNo());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // Only a toast is shown; every field keeps its layout default.
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
