/*
 * Fetches cultivate records ten at a time with no filters and hands each page to the view.
 * pullToRefresh resets the shared page counter and replaces the list. pullToLoad requests whatever
 * page the counter holds and appends it. Each success moves the counter on by one.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.CultivateRecordBase;
import com.elbevex.user.module.contacts.CultivateRecordContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class CultivateRecordPresenter extends CultivateRecordContract.Presenter {
    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // The page counter goes back to 1 before the request, so a refresh always asks for the
        // first page whatever was loaded before.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils
                .create()
                .getCultivateRecord(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CultivateRecordBase>() {
                    @Override
                    public void onSuccess(CultivateRecordBase temp, String msg) {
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
        // Uses the counter left by the last success: after a refresh of page 1 it holds 2, so this
        // asks for page 2 and, on success, leaves 3.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils
                .create()
                .getCultivateRecord(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CultivateRecordBase>() {
                    @Override
                    public void onSuccess(CultivateRecordBase temp, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(temp.getList());
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // The counter is untouched here, so the next load asks for the same page
                        // again.
                        mView.onLoadFailure(t);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
