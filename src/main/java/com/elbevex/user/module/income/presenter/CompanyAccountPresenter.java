/*
 * Loads a paged list for one pay date and one salary-status filter, ten rows per page, and passes
 * each page to the view. The caller sets the filters with setTime and setQuerySalaryStatus, then
 * calls pullToRefresh to start again at page 1. pullToLoad then asks for the page held in the
 * inherited mIndex counter, which only a successful response moves on by one. A refresh also hands
 * the view the expenditure amount from the response.
 */
package com.elbevex.user.module.income.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.BaseIncomeBean;
import com.elbevex.user.module.income.contract.CompanyAccountContract;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class CompanyAccountPresenter extends CompanyAccountContract.Presenter {
    /**
     * Pay date filter, sent as payDate; it is null until setTime is called, and the request map
     * then carries null under that key.
     */
    private String time;
    /**
     * Sent as-is in every request, and stays 0 until setQuerySalaryStatus is called.
     */
    private int querySalaryStatus = 0;

    public void setTime(String time) {
        this.time = time;
    }

    public void setQuerySalaryStatus(int querySalaryStatus) {
        this.querySalaryStatus = querySalaryStatus;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Reset before the map is built so page 1 is requested even if earlier loads had moved the
        // counter on; a failed refresh leaves it at 1.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("payDate", time);
        map.put("querySalaryStatus", querySalaryStatus);
        HttpUtils.compat().getCompanyAccount(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BaseIncomeBean>() {
                    @Override
                    public void onSuccess(BaseIncomeBean o, String msg) {
                        // Advanced only on success, so after a refresh the counter is 2 and the
                        // next pullToLoad asks for page 2; on failure it stays put and the same
                        // page is asked for again.
                        mIndex++;
                        mView.onRefreshSuccess(o.getList());
                        mView.setMoney(o.getExpenditureAmount());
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
        // No reset here: the page number is whatever the last successful request left in mIndex.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("payDate", time);
        map.put("querySalaryStatus", querySalaryStatus);
        HttpUtils.compat().getCompanyAccount(map)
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
