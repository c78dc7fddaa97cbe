/*
 * Pages through a filtered list ten items at a time using HttpUtils.create().getPlacePolice.
 * loadFilter stores up to three filter values. Both paging methods copy them into the request,
 * leaving out any that are null. pullToRefresh resets the inherited mIndex page counter to 1,
 * pullToLoad sends its current value, and each successful response adds one to it.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.PlacePoliceBase;
import com.elbevex.user.module.contacts.PlacePoliceContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PlacePolicePresenter extends PlacePoliceContract.Presenter {

    /**
     * Sent as status; null means the key is left out of the request.
     */
    private String filterOne;
    /**
     * Sent as alarmType, and left out when null.
     */
    private String filterTwo;
    /**
     * Sent as urgencyType, and left out when null.
     */
    private String filterThree;

    /**
     * Only stores the values and sends no request, so a caller must call pullToRefresh afterwards
     * for new filters to take effect; a null argument clears that filter.
     */
    @Override
    public void loadFilter(String filterOne, String filterTwo, String filterThree) {
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.filterThree = filterThree;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        // Example: after loadFilter("1", null, "2") the refresh map is pageNo 1, pageSize 10,
        // status "1", urgencyType "2", with no alarmType key.
        if(filterOne != null)
            map.put("status", filterOne);
        if(filterTwo != null)
            map.put("alarmType", filterTwo);
        if(filterThree != null)
            map.put("urgencyType", filterThree);
        HttpUtils.create().getPlacePolice(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onSuccess(PlacePoliceBase data, String msg) {
                        // Moves to page 2 only after page 1 arrives, so a failed refresh does not
                        // skip a page.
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
     * Builds the same filtered request as pullToRefresh but with the current mIndex. If loadFilter
     * changed the filters since the last refresh, this page is fetched with the new filters while
     * earlier pages used the old ones.
     */
    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if(filterOne != null)
            map.put("status", filterOne);
        if(filterTwo != null)
            map.put("alarmType", filterTwo);
        if(filterThree != null)
            map.put("urgencyType", filterThree);
        HttpUtils.create().getPlacePolice(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onSuccess(PlacePoliceBase data, String msg) {
                        // Added only on success, so the next load asks for the following page;
                        // after a failure it repeats the same one.
                        mIndex++;
                        mView.onLoadSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(Throwable err, String msg) {
                        mView.onLoadFailure(err);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
