/*
 * Loads the wallet's entries for one query date, ten per page, and hands both the list and the
 * whole response to the view. pullToRefresh resets the inherited page counter to 1, fetches that
 * page and then passes the full WalletBaseBean to loadPageData. pullToLoad fetches the page held
 * in the counter and only appends list rows. A successful response moves the counter on by one.
 */
package com.elbevex.user.module.income.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.WalletBaseBean;
import com.elbevex.user.module.income.contract.UserAccountContract;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

/****************
 *
 * 我的钱包
 *
 */
public class UserAccountPresenter extends UserAccountContract.Presenter {

    /**
     * Sent as queryDate; null until setTime is called.
     */
    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void pullToRefresh() {
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryDate", time);
        HttpUtils.create().getUserWallet(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WalletBaseBean>() {
                    @Override
                    public void onSuccess(WalletBaseBean o, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(o.getList());
                        // Called after the list is delivered, so the view also gets the rest of
                        // the response; load-more never passes it on.
                        mView.loadPageData(o);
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
        Map<String, Object> map = new HashMap<>();
        // Example: a refresh that succeeded with page 1 left mIndex at 2, so this asks for page 2.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryDate", time);
        HttpUtils.create().getUserWallet(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WalletBaseBean>() {
                    @Override
                    public void onSuccess(WalletBaseBean o, String msg) {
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
