/*
 * Pages through one of four user job lists, ten entries per request, with the list chosen by the
 * type set through setFilter. pullToRefresh restarts at page 1, and pullToLoad asks for the page
 * held in the shared mIndex counter. Both pick the endpoint from type, and on success pick the
 * matching list field of JobIndexBaseBean and pass it to the view's refresh or load callback. Call
 * setFilter before a request, because type is read when the request is built and again when its
 * answer arrives.
 */
package com.elbevex.user.module.job.presnter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;
import com.elbevex.user.module.job.contact.JobBoardUserContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class JobBoardUserPresenter extends JobBoardUserContract.Presenter {
    /**
     * Selects the list: 1, 2 and 3 each have their own endpoint, and any other value, including
     * the default 0, falls through to the followed-company list.
     */
    int type;

    @Override
    public void setFilter(int type) {
        this.type = type;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Page numbering starts at 1, and the counter moves only when an answer succeeds, so a
        // failed refresh leaves it at 1.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);

        // the list endpoint depends on the selected type
        (type == 1 ? HttpUtils.compat().jobChatList(map)
                : type == 2 ? HttpUtils.compat().jobSendList(map)
                : type == 3 ? HttpUtils.compat().jobSelectedList(map)
                : HttpUtils.compat().followCompanyList(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String message) {
                        // Assigned rather than incremented, so after any successful refresh the
                        // next pullToLoad asks for page 2.
                        mIndex = 2;
                        if (type == 1) {
                            // Each type reads a different field of the response: types 1 and 2
                            // have dedicated lists, and every other type uses getList.
                            mView.onRefreshSuccess(data.getCommJobList());
                        } else if (type == 2) {
                            mView.onRefreshSuccess(data.getPositionList());
                        } else if (type == 3) {
                            mView.onRefreshSuccess(data.getList());
                        } else {
                            mView.onRefreshSuccess(data.getList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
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
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);

        // the list endpoint depends on the selected type
        (type == 1 ? HttpUtils.compat().jobChatList(map)
                : type == 2 ? HttpUtils.compat().jobSendList(map)
                : type == 3 ? HttpUtils.compat().jobSelectedList(map)
                : HttpUtils.compat().followCompanyList(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String message) {
                        // The counter advances only on success, so a failed load retries the same
                        // page. For example, a refresh leaves mIndex at 2, and two successful
                        // loads then leave it at 4.
                        mIndex++;
                        if (type == 1) {
                            mView.onLoadSuccess(data.getCommJobList());
                        } else if (type == 2) {
                            mView.onLoadSuccess(data.getPositionList());
                        } else if (type == 3) {
                            mView.onLoadSuccess(data.getList());
                        } else {
                            mView.onLoadSuccess(data.getList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
