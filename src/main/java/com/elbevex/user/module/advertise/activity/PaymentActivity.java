/*
 * Shows the amount and description of a TaskPublishBean passed in by startSelf and pays it through
 * WeChat via PaymentUtil. The payment result comes back as a "wechat_pay" event; on success the
 * screen posts "refresh_task" and "add_task" and closes. The screen requires the "extra_type"
 * extra, since onContentViewSet reads the order from it directly.
 */
package com.elbevex.user.module.advertise.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.utils.PaymentUtil;
import com.elbevex.user.view.tui.TUITextView;

public class PaymentActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_wechat)
    TUITextView tv_wechat;
    @BindView(R.id.tv_pay)
    TUITextView tv_pay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private TaskPublishBean order;

    /**
     * The bean travels as a parcelable extra under "extra_type", the same key onContentViewSet
     * reads back.
     */
    public static void startSelf(Context context, TaskPublishBean bean) {
        context.startActivity(new Intent(context, PaymentActivity.class)
                .putExtra("extra_type", bean));
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // WeChat is preselected because it is the only payment route this screen offers.
        tv_wechat.setSelected(true);
        order = getIntent().getParcelableExtra("extra_type");
        // The amount is prefixed with a yuan sign and a space; a total of 12.5 shows as "￥ 12.5".
        tvMoney.setText("￥ "+ order.getTotalAmount());
        tv_content.setText(order.getInfo());
    }

    @OnClick(R.id.tv_pay)
    void onClick(){
        // Payment starts only if WeChat is installed; the order id and the value 2 are passed to
        // PaymentUtil as given.
        if (isWeixinAvilible(this)) {
            PaymentUtil.takePaymentRecharge(this, order.getOrderId(), 2);
        } else {
            showToast("您未安装微信");
        }

    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            // The app counts as installed exactly when the package manager resolves this package
            // name; NameNotFoundException means it did not.
            packageManager.getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        String tag = event.tag;
        // Only "wechat_pay" is handled, and only its success case; an unsuccessful result leaves
        // the screen open with no message.
        switch (tag) {
            case "wechat_pay":
                // The body is cast to WeChatPayBean, so any event posted with this tag must carry
                // that type.
                WeChatPayBean weChatPayBean = (WeChatPayBean) event.body;
                if (weChatPayBean.isSuccess()) {
                    showToast("微信支付成功！");
                    EventHelper.postByTag("refresh_task");
                    EventHelper.postByTag("add_task");
                    finish();
                }
                break;
        }

    }


}
