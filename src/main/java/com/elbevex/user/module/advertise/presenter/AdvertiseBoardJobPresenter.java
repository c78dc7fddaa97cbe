/*
 * Drives a paged list through the inherited page counter mIndex and view mView. pullToRefresh
 * shows the refresh state, resets mIndex to 1 and requests the first page; pullToLoad requests
 * whatever page mIndex holds now. Both send pageNo with a fixed pageSize of 10 to revPositionList,
 * pass the call through DelayCall and bindOnDestroy, and raise mIndex only when a page arrives, so
 * pullToLoad depends on a refresh having set mIndex first.
 */
package com.elbevex.user.module.advertise.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.bean.AdvertiseBoardJobBaseBean;
import com.elbevex.user.module.advertise.contact.AdvertiseBoardJobContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

/**
 * advertiseBoardJob的控制层
 */

public class AdvertiseBoardJobPresenter extends AdvertiseBoardJobContract.Presenter {
    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Resetting before the map is built makes a refresh ask for page 1 whatever earlier loads
        // had reached.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.compat().revPositionList(map).compose(new DelayCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<AdvertiseBoardJobBaseBean>() {
            @Override
            public void onSuccess(AdvertiseBoardJobBaseBean bean, String message) {
                // Raised only after a page arrives: a refresh fetches page 1 and leaves mIndex at
                // 2, so the next load asks for page 2.
                mIndex++;
                mView.onRefreshSuccess(bean.getList());
            }

            @Override
            public void onFailure(Throwable t, String message) {
                mView.onRefreshFailure(t);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void pullToLoad() {
        // No reset here; pageNo is taken from mIndex as the last success left it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.compat().revPositionList(map).compose(new DelayCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<AdvertiseBoardJobBaseBean>() {
            @Override
            public void onSuccess(AdvertiseBoardJobBaseBean bean, String message) {
                // On failure mIndex stays put, so the next pullToLoad retries the same page
                // instead of skipping it.
                mIndex++;
                mView.onLoadSuccess(bean.getList());
            }

            @Override
            public void onFailure(Throwable t, String message) {
                mView.onLoadFailure(t);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
