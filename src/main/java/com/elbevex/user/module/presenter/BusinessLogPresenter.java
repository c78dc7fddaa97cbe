/*
 * Loads a business log list page by page over HTTP, with four optional filters sent as request
 * parameters. loadFilter only stores the filters, and the caller then runs pullToRefresh or
 * pullToLoad. pullToRefresh resets the shared page counter to 1 and replaces the view's list.
 * pullToLoad asks for the page the counter now holds and appends it. Each successful request moves
 * the counter on by one, so after a success it names the next page to fetch.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.BusinessLogBase;
import com.elbevex.user.module.contacts.BusinessLogContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class BusinessLogPresenter extends BusinessLogContract.Presenter {

    /**
     * Filter values are kept between calls; a null one is left out of the request rather than sent
     * empty.
     */
    private String filterOne;
    private String filterTwo;
    private String filterThree;
    private String filterFour;

    @Override
    public void loadFilter(String filterOne, String filterTwo, String filterThree, String filterFour) {
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.filterThree = filterThree;
        this.filterFour = filterFour;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Restarts at page one; e.g. a successful refresh asks for pageNo 1 and leaves mIndex at 2
        // for the next load.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if (filterOne != null)
            map.put("startTime", filterOne);
        if (filterTwo != null)
            map.put("endTime", filterTwo);
        if (filterThree != null)
            map.put("status", filterThree);
        if (filterFour != null)
            map.put("urgencyType", filterFour);
        HttpUtils
                .create()
                .getBusinessLog(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BusinessLogBase>() {
                    @Override
                    public void onSuccess(BusinessLogBase temp, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(temp.getList());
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
        if (filterOne != null)
            map.put("startTime", filterOne);
        if (filterTwo != null)
            map.put("endTime", filterTwo);
        if (filterThree != null)
            map.put("status", filterThree);
        if (filterFour != null)
            map.put("urgencyType", filterFour);
        HttpUtils
                .create()
                .getBusinessLog(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BusinessLogBase>() {
                    @Override
                    public void onSuccess(BusinessLogBase temp, String msg) {
                        // The counter advances only on success, so a failed load leaves mIndex
                        // alone and a retry asks for the same page again.
                        mIndex++;
                        mView.onLoadSuccess(temp.getList());
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        mView.onLoadFailure(t);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
