/*
 * Fetches recharge records for one query date in pages of ten through HttpUtils.create(), for a
 * list that supports refresh and load-more. The date is set with setTime before a request.
 * pullToRefresh shows the refresh state, resets the inherited page counter to 1 and fetches that
 * page. pullToLoad fetches the page the counter points to, and each success moves the counter on,
 * so pages are requested one after another.
 */
package com.elbevex.user.module.income.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.RechargeRecordBaseBean;
import com.elbevex.user.module.income.contract.RechargeRecordContract;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {

    /**
     * Sent as queryDate; null if setTime was never called.
     */
    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void pullToRefresh() {
        // Tells the view a refresh has started before the request goes out.
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryDate", time);
        HttpUtils.create().getRechargeRecord(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RechargeRecordBaseBean>() {
                    @Override
                    public void onSuccess(RechargeRecordBaseBean o, String msg) {
                        // The counter moves only here, so a failed request is retried with the
                        // same page number.
                        mIndex++;
                        mView.onRefreshSuccess(o.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.onRefreshFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void pullToLoad() {
        // Same query as a refresh except for the page number, but it goes through AsyncCall rather
        // than DelayCall.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryDate", time);
        HttpUtils.create().getRechargeRecord(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RechargeRecordBaseBean>() {
                    @Override
                    public void onSuccess(RechargeRecordBaseBean o, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(o.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
