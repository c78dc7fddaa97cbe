/*
 * Loads the user's income entries for one pay date in pages of ten, and on refresh also gives the
 * view the month amount from the response. pullToRefresh calls startRefresh, resets the inherited
 * mIndex to 1 and requests that page through DelayCall. pullToLoad requests the page mIndex holds,
 * through AsyncCall. Each success adds one to mIndex, so a refresh followed by two loads asks for
 * pages 1, 2 and 3.
 */
package com.elbevex.user.module.income.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.BaseIncomeBean;
import com.elbevex.user.module.income.contract.UserIncomeContract;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class UserIncomePresenter extends UserIncomeContract.Presenter {
    /**
     * Sent as queryPayDate; null until setTime is called.
     */
    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryPayDate", time);
        HttpUtils.create().getUserIncome(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BaseIncomeBean>() {
                    @Override
                    public void onSuccess(BaseIncomeBean o, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(o.getList());
                        // Only the refresh response updates the amount; load-more leaves the shown
                        // total as it was.
                        mView.setMoney(o.getMonthAmount());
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
        // No reset here; a failed load leaves mIndex unchanged, so the next call asks for the same
        // page.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryPayDate", time);
        HttpUtils.create().getUserIncome(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BaseIncomeBean>() {
                    @Override
                    public void onSuccess(BaseIncomeBean o, String msg) {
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
