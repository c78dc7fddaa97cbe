/*
 * Fetches the user's report list from HttpUtils.create().getMineReport, ten reports per page, and
 * passes the list of each response to mView. pullToRefresh and pullToLoad share the inherited
 * mIndex page counter. A refresh sets it to 1, a load sends its current value, and any successful
 * response adds one. The two methods therefore have to be used in refresh-then-load order to page
 * forward.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.contacts.ReportMineContract;
import com.elbevex.user.module.income.bean.ReportBaseBean;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class ReportMinePresenter extends ReportMineContract.Presenter {

    /**
     * Calls mView.startRefresh(), then sets mIndex to 1 so the request below always asks for the
     * first page.
     */
    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.create().getMineReport(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ReportBaseBean>() {
                    @Override
                    public void onSuccess(ReportBaseBean data, String msg) {
                        // Advancing here rather than before the request means a refresh that fails
                        // keeps mIndex at 1.
                        mIndex++;
                        mView.onRefreshSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(Throwable err, String msg) {
                        mView.onRefreshFailure(err);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends the current mIndex unchanged; for example after a successful refresh it sends pageNo
     * 2.
     */
    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.create().getMineReport(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ReportBaseBean>() {
                    @Override
                    public void onSuccess(ReportBaseBean data, String msg) {
                        // This success moves the counter to the next page, so repeated loads walk
                        // through pages 2, 3, 4 and so on.
                        mIndex++;
                        mView.onLoadSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(Throwable err, String msg) {
                        // No counter change on failure, so the next pullToLoad requests the same
                        // page.
                        mView.onLoadFailure(err);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
