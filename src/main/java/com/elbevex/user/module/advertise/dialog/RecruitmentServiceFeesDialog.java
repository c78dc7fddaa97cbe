/*
 * Shows a full-width bottom sheet with a recruitment service fee taken from a MainReminderBean.
 * The sheet offers buttons to close, read the fee description, buy VIP, pay, or contact customer
 * service. Paying goes straight to PaymentActivity when the reminder already carries an order id.
 * Otherwise a createOrder request is sent with the reminder's personal user ids, and the order
 * returned by the server is opened in PaymentActivity. The other buttons each start an activity or
 * close the dialog.
 */
package com.elbevex.user.module.advertise.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.DescriptionChargesActivity;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.advertise.activity.VIPBuyActivity;
import com.elbevex.user.module.bean.MainReminderBean;
import com.elbevex.user.module.income.activity.CustomerWebActivity;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 招聘服务费对话框
 */
public class RecruitmentServiceFeesDialog extends BaseDialog {

    /** 金额*/
    @BindView(R.id.tv_money)
    TextView tv_money;
    /** 描述*/
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /** 关闭*/
    @BindView(R.id.img_close)
    ImageView img_close;

    /**
     * Supplies the price, info, cancelable flag, order id and user ids. It is read in
     * onContentViewSet and on pay, so it must not be null.
     */
    MainReminderBean reminderBean;

    public RecruitmentServiceFeesDialog(@NonNull Context context,MainReminderBean reminderBean) {
        super(context);
        this.reminderBean=reminderBean;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);

        // Shows the price and info text from the reminder as given.
        tv_money.setText(reminderBean.getPrice());
        tv_desc.setText(reminderBean.getInfo());
        // When the reminder is not cancelable, the close icon is removed from the layout, so it
        // cannot be used to dismiss the sheet.
        if(!reminderBean.isCancelable()){
            img_close.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_close, R.id.tv_tip, R.id.tv_open_vip, R.id.tv_pay, R.id.tv_customer})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close://关闭
                dismiss();
                break;
            case R.id.tv_tip://收费说明
                Intent intent = new Intent(getContext(), DescriptionChargesActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tv_open_vip://开通vip
                Intent intent1 = new Intent(getContext(), VIPBuyActivity.class);
                getContext().startActivity(intent1);
                break;
            case R.id.tv_pay://支付
                // A non-null, non-empty order id is paid directly. Its id, price and info are
                // copied into a TaskPublishBean for PaymentActivity, and no request is made.
                if(reminderBean.getOrderId()!=null&&!reminderBean.getOrderId().equals("")){
                    TaskPublishBean bean=new TaskPublishBean();
                    bean.setOrderId(reminderBean.getOrderId());
                    bean.setTotalAmount(reminderBean.getPrice());
                    bean.setInfo(reminderBean.getInfo());
                    PaymentActivity.startSelf(getContext(), bean);
                }else{
                    // With no order id, a new order is requested for the reminder's
                    // personalUserIds, and PaymentActivity opens only after the request succeeds.
                    Map<String, Object> params = new HashMap<>();
                    params.put("personalUserIds", reminderBean.getPersonalUserIds());
                    HttpUtils.compat().createOrder(params)
                            .compose(new AsyncCall<>())
                            .subscribe(new HttpCallback<TaskPublishBean>() {

                                @Override
                                public void onSuccess(TaskPublishBean bean, String message) {
                                    // Opens the payment screen with the order returned by the
                                    // server, using the dialog's context; the dialog is not
                                    // dismissed here.
                                    PaymentActivity.startSelf(RecruitmentServiceFeesDialog.this.getContext(), bean);
                                }

                                @Override
                                public void onFinish() {
                                }

                                @Override
                                public void onFailure(Throwable throwable, String message) {
                                    // Runs the base failure handling first, then shows the message
                                    // as a toast.
                                    super.onFailure(throwable, message);
                                    ToastManager.getInstance().show(message);
                                }
                            });
                }
                break;
            case R.id.tv_customer://联系客服
                // Like the description and VIP buttons, this starts a new activity without
                // dismissing the sheet.
                Intent intent2 = new Intent(getContext(), CustomerWebActivity.class);
                getContext().startActivity(intent2);
                break;
        }
    }

    @Override
    protected int layoutId() {
        // The layout must provide every id bound to this dialog, or binding fails.
        return R.layout.dialog_recruitment_service_fees;
    }
}
