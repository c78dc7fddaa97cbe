/*
 * Loads one order by the id passed in the extra_id extra, fills the detail screen from the result,
 * and keeps the result in orderBean for the click handlers and the countdown. An unpaid order
 * shows the pay button. An unpaid order whose type is not 2 also gets a 24-hour countdown from its
 * creation time: an RxJava interval rewrites tv_time each second and hides the pay button once
 * time runs out. The interval is disposed before a new one starts and when the activity is
 * destroyed. A successful WeChat payment event posts refresh_task and closes the screen.
 */
package com.elbevex.user.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.order.bean.OrderBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.activity.TaskDetailActivity;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.TitleToolBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */
public class OrderDetailActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.btn_add)
    TextView btn_add;

    @BindView(R.id.tv_task_detail)
    TextView tv_task_detail;

    /**
     * Order id read from the intent in onContentViewSet and sent as orderId in the detail request.
     */
    private String extraId;

    /**
     * Null until the detail request succeeds; the click handlers and the countdown read it.
     */
    private OrderBean orderBean;

    /**
     * Passes the order id under the extra_id key that onContentViewSet reads back.
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class)
                .putExtra("extra_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraId = getIntent().getStringExtra("extra_id");
        getPageData();
    }

    /**
     * 获取页面数据
     */
    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", extraId);
        HttpUtils.compat().getMineOrderDetail(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean result, String msg) {
                        orderBean = result;
                        title.setTitle(result.getOrderTypeInfo());
                        tv_money.setText(result.getTotalAmount());
                        tv_desc.setText(result.getInfo());
                        tv_create_time.setText(result.getCreateDate());
                        tv_order_number.setText(result.getOrderNo());
                        // Status 0 is the unpaid state, the only one in which paying is offered.
                        if (orderBean.getOrderStatus() == 0) {
                            //待支付
                            btn_add.setVisibility(View.VISIBLE);
                        } else {
                            btn_add.setVisibility(View.GONE);
                        }

                        if (result.getTaskId() != null) {
                            tv_task_detail.setVisibility(View.VISIBLE);
                        } else {
                            tv_task_detail.setVisibility(View.GONE);
                        }

                        // Order type 2 never gets a countdown, even when unpaid.
                        if (orderBean.getOrderStatus() == 0 && orderBean.getOrderType() != 2) {
                            tv_time.setVisibility(View.VISIBLE);

                            // 1000 * 60 * 24 * 60 is 86,400,000 ms, or 24 hours, so the deadline
                            // is the creation time plus one day. For example, an order created at
                            // 10:00 yesterday is past its deadline at 11:00 today, so the pay
                            // button is hidden and no timer starts.
                            long time = TimeUtils.parseTime(result.getCreateDate()) + 1000 * 60 * 24 * 60;
                            if (time < System.currentTimeMillis()) {
                                btn_add.setVisibility(View.GONE);
                                //已过期
                            } else {
                                //启动倒计时
                                startRunCountDown();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick({R.id.btn_add, R.id.tv_task_detail})
    void onClick(View view) {
        switch (view.getId()) {
            // Builds the payment request from the loaded order with the order type fixed to "2";
            // this relies on orderBean having been set by getPageData.
            case R.id.btn_add:
                TaskPublishBean bean = new TaskPublishBean();
                bean.setOrderId(orderBean.getOrderId());
                bean.setTotalAmount(orderBean.getTotalAmount());
                bean.setInfo(orderBean.getInfo());
                bean.setOrderType("2");
                bean.setCreateDate(orderBean.getCreateDate());
                PaymentActivity.startSelf(getContext(), bean);
                break;
            case R.id.tv_task_detail:
                TaskDetailActivity.startSelf(this, orderBean.getTaskId(), 1);
                break;
        }
    }

    /**
     * Handle of the running countdown; null when no countdown is running.
     */
    private Disposable disposable;

    private void startRunCountDown() {
        // Disposing any earlier timer first keeps at most one interval writing to tv_time.
        cancelTime();
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // Formatting the remaining milliseconds as a time of day in GMT turns a duration into
        // HH:mm:ss; for example, 3,661,000 ms left reads 01:01:01.
        sf.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The first tick arrives after one second and at most 100001 ticks are emitted. Ticks are
        // produced on the io scheduler but handled on the main thread so the views can be updated.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(100001)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        long currentTime = System.currentTimeMillis();
                        // The remaining time is recomputed from the clock on each tick rather than
                        // counted down, so a late tick still shows the true remainder.
                        long time = TimeUtils.parseTime(orderBean.getCreateDate()) + 1000 * 60 * 24 * 60 - currentTime;
                        String content = sf.format(time);
                        tv_time.setText(SpannableFactory.create("等待付款：")
                                .append(content + "后自动关闭").foregroundColor(ContextCompat.getColor(
                                        getContext(), R.color.colorAccent)).build());

                        // The formatted text reads 00:00:00 when less than one second remains,
                        // which ends the timer and hides the pay button.
                        if (content.equals("00:00:00")) {
                            cancelTime();
                            //已过期
                            btn_add.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void cancelTime() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the interval so its ticks no longer touch the views of a destroyed activity.
        cancelTime();
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onEventReceived(Event<?> event) {
        switch (event.tag) {
            case "wechat_pay":
                WeChatPayBean wBean = (WeChatPayBean) event.body;
                // Only a successful payment triggers a response; a failed one leaves the screen
                // open.
                if (wBean.isSuccess()) {
                    showToast("微信支付成功！");
                    EventHelper.postByTag("refresh_task");
                    finish();
                }
                break;
        }
    }
}
