/*
 * Pages through a log list ten entries at a time, using the HttpUtils.compat() client's
 * drugLogAddList call. pullToRefresh sets the shared mIndex counter back to 1, and pullToLoad
 * sends whatever value it holds. Each successful response adds one to the counter, so results from
 * the two methods line up page by page. Success and failure go to mView's refresh or load
 * callbacks.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.PatrolLogBaseBean;
import com.elbevex.user.module.contacts.PatrolLogContact;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PatrolLogPresenter extends PatrolLogContact.Presenter {

    /**
     * This refresh never calls mView.startRefresh() before the request; it only resets the counter
     * and requests page 1.
     */
    @Override
    public void pullToRefresh() {
        Map<String, Object> map = new HashMap<>();
        mIndex = 1;
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.compat().drugLogAddList(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PatrolLogBaseBean>() {
                    @Override
                    public void onSuccess(PatrolLogBaseBean data, String msg) {
                        // This runs only on success, so a failed refresh leaves mIndex at 1 and a
                        // later load asks for page 1 again.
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
     * Sends the current mIndex unchanged: after a successful refresh it is 2, after one more
     * successful load it is 3.
     */
    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        HttpUtils.compat().drugLogAddList(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PatrolLogBaseBean>() {
                    @Override
                    public void onSuccess(PatrolLogBaseBean data, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(data.getList());
                    }

                    // A failed load leaves the counter where it was, so the next pullToLoad
                    // retries the same page number.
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
