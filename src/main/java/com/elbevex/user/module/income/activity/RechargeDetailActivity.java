/*
 * Shows the details of one recharge record. startSelf passes a RechargeRecordBean as a parcelable
 * extra. onContentViewSet shows its amount and info at once, then requests the full record by its
 * rechargeId. On success all five text fields are overwritten from the response; on failure the
 * server's message is toasted.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.RechargeRecordBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class RechargeDetailActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.tv_money)
    TextView tv_money;//金额
    @BindView(R.id.tv_user)
    TextView tv_user;//汇款人账号
    @BindView(R.id.tv_account)
    TextView tv_account;//收款人账号
    @BindView(R.id.tv_create)
    TextView tv_create;//充值时间
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;//充值订单编号

    /**
     * The extra key must match the one read with getParcelableExtra in onContentViewSet.
     */
    public static void startSelf(Activity activity, RechargeRecordBean bean) {
        activity.startActivity(new Intent(activity, RechargeDetailActivity.class)
                .putExtra("extra_data", bean));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        RechargeRecordBean bean = getIntent().getParcelableExtra("extra_data");
        tv_money.setText(bean.getAmount());
        tv_user.setText(bean.getInfo());
        // Only the id is sent; the values passed in stay on screen until the reply arrives.
        getPageData(bean.getRechargeId());
    }

    private void getPageData(String rechargeId) {
        Map<String,Object> map = new HashMap<>();
        // The server looks up the record by the single rechargeId parameter.
        map.put("rechargeId",rechargeId);
        HttpUtils.compat().getRechargeDetail(map)
        .compose(new AsyncCall<>())
        .compose(bindOnDestroy())
        .subscribe(new HttpCallback<RechargeRecordBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(RechargeRecordBean data, String msg) {
                tv_money.setText(data.getAmount());
                // tv_user now shows the payment bank number, which replaces the info text set on
                // launch.
                tv_user.setText(data.getPaymentBankNo());
                tv_account.setText(data.getCounterpartyBankNo());
                tv_create.setText(data.getPayDate());//充值时间
                tv_order_id.setText(data.getTradeNo());//充值订单编号
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                // On failure the fields keep the values taken from the launch bean.
                showToast(msg);
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_recharge_detail;
    }

}
