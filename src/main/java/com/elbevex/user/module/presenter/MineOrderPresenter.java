/*
 * Pages through the user's orders ten at a time, filtered by an order status set beforehand with
 * loadFilter. pullToRefresh resets the shared page counter to 1 and replaces the view's list.
 * pullToLoad appends the page the counter holds. Each success moves the counter on by one.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.contacts.MineOrderContact;
import com.elbevex.user.module.order.bean.OrderBaseBean;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class MineOrderPresenter extends MineOrderContact.Presenter {

    /**
     * Sent as orderStatus on every request; it stays 0 until loadFilter sets it and, unlike the
     * nullable filters elsewhere, it is never left out.
     */
    private int status;

    /**
     * Only stores the status; a pullToRefresh is needed for it to take effect from page one.
     */
    public void loadFilter(int status) {
        this.status = status;
    }

    @Override
    public void pullToRefresh() {
        Map<String, Object> map = new HashMap<>();
        mIndex = 1;
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("orderStatus", status);

        HttpUtils
                .compat()
                .getMineOrderList(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OrderBaseBean>() {
                    @Override
                    public void onSuccess(OrderBaseBean temp, String msg) {
                        mIndex++;
                        // The list comes from getOrderList, not from a getList as in the other
                        // list presenters here.
                        mView.onRefreshSuccess(temp.getOrderList());
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        mView.onRefreshFailure(t);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("orderStatus", status);

        HttpUtils
                .compat()
                .getMineOrderList(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OrderBaseBean>() {
                    @Override
                    public void onSuccess(OrderBaseBean temp, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(temp.getOrderList());
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // A failure leaves the counter as it is, so the next load retries that
                        // page.
                        mView.onLoadFailure(t);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
