/*
 * Pages through results from HttpUtils.create().getQuestionPlaceDetail, ten items per request, and
 * parses them as PlacePoliceBase. The two paging methods share the inherited mIndex counter.
 * pullToRefresh sets it to 1, pullToLoad sends its value as pageNo, and each successful response
 * adds one to it. The request carries only pageNo and pageSize, with no filter or id.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.PlacePoliceBase;
import com.elbevex.user.module.contacts.QuestionPlaceDetailContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class QuestionPlaceDetailPresenter extends QuestionPlaceDetailContract.Presenter {

    /**
     * Calls mView.startRefresh() and then requests page 1, whatever page was loaded before.
     */
    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.create().getQuestionPlaceDetail(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onSuccess(PlacePoliceBase data, String msg) {
                        // After a successful refresh mIndex is 2, which is the page the next
                        // pullToLoad asks for.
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
     * Does not reset the counter: it sends mIndex exactly as the last success left it, so two
     * successful loads after a refresh request pages 2 and then 3.
     */
    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.create().getQuestionPlaceDetail(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onSuccess(PlacePoliceBase data, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(data.getList());
                    }

                    // mIndex is left alone, so a retry asks for the same page again.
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
