/*
 * Loads attendance summary rows for one attend group, ten per page, from one of three endpoints
 * chosen by the stored status. loadFilter sets the group id, status and up to two date filters.
 * Both paging methods build their request from those values and the inherited mIndex page counter.
 * pullToRefresh resets the counter to 1 and also passes the whole response to mView.loadPageData.
 * pullToLoad continues from the counter, and each successful response adds one to it.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.WorkAttendTotalItemBase;
import com.elbevex.user.module.contacts.WorkAttendTotalItemContract;
import com.elbevex.user.rx.DelayCall;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WorkAttendTotalItemPresenter extends WorkAttendTotalItemContract.Presenter {

    /**
     * Always sent as attendGroupId, even when null, because HashMap accepts null values.
     */
    private String groupId;
    /**
     * Picks the endpoint: 1 for the day call, 2 for the week call, anything else for the month
     * call. It stays at the int default 0, which selects the month call, until loadFilter is
     * called.
     */
    private int status;
    /**
     * Sent as queryDate for statuses other than 2, and as queryStartDate for status 2.
     */
    private String filter1;
    /**
     * Only used for status 2, as queryEndDate; other statuses ignore it.
     */
    private String filter2;

    /**
     * Only stores the values; the list is not reloaded until pullToRefresh is called.
     */
    @Override
    public void loadFilter(String groupId, int status, String filter1, String filter2) {
        this.groupId = groupId;
        this.status = status;
        this.filter1 = filter1;
        this.filter2 = filter2;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("attendGroupId", groupId);
        // A raw Observable is used because each of the three branches may return a differently
        // typed stream, and it is subscribed to with the same callback below.
        Observable observable;
        // Example: status 2 with filter1 "a" and filter2 "b" sends queryStartDate "a" and
        // queryEndDate "b" to the week call; status 5 sends queryDate filter1 to the month call.
        if(status == 1) {
            map.put("queryDate", filter1);
            observable = HttpUtils.create().getWorkAttendTotalItemDay(map);
        }else if(status == 2) {
            map.put("queryStartDate", filter1);
            map.put("queryEndDate", filter2);
            observable = HttpUtils.create().getWorkAttendTotalItemWeek(map);
        }else {
            map.put("queryDate", filter1);
            observable = HttpUtils.create().getWorkAttendTotalItemMouth(map);
        }
        observable
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WorkAttendTotalItemBase>() {
                    @Override
                    public void onSuccess(WorkAttendTotalItemBase data, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(data.getList());
                        // Only the refresh path passes the full response to loadPageData;
                        // pullToLoad hands over only the list, so page-level data on the view
                        // comes from the first page.
                        mView.loadPageData(data);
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
     * Builds the same endpoint choice and date keys as pullToRefresh, with pageNo taken from
     * mIndex. A refresh must therefore come first for the counter and filters to match the rows
     * already shown.
     */
    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("attendGroupId", groupId);
        Observable observable;
        // Same status branching as in pullToRefresh, so a status changed through loadFilter
        // without a refresh makes this page come from a different endpoint.
        if(status == 1) {
            map.put("queryDate", filter1);
            observable = HttpUtils.create().getWorkAttendTotalItemDay(map);
        }else if(status == 2) {
            map.put("queryStartDate", filter1);
            map.put("queryEndDate", filter2);
            observable = HttpUtils.create().getWorkAttendTotalItemWeek(map);
        }else {
            map.put("queryDate", filter1);
            observable = HttpUtils.create().getWorkAttendTotalItemMouth(map);
        }
        observable
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WorkAttendTotalItemBase>() {
                    @Override
                    public void onSuccess(WorkAttendTotalItemBase data, String msg) {
                        // Added only on success, so a failed load repeats the same pageNo next
                        // time.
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
