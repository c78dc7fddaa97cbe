/*
 * Pages through the evaluations of one worker, whose id is given to setFilter, from
 * getTaskUserEvaluate, ten per page. pullToRefresh resets the page counter mIndex to 1 and reports
 * to the view's refresh callbacks. pullToLoad requests the current mIndex and reports to the load
 * callbacks. Each success advances mIndex, so the next load asks for the following page.
 */
package com.elbevex.user.module.task.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.task.bean.TaskEvaluateBaseBean;
import com.elbevex.user.module.task.contact.TaskEvaluateContact;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class TaskEvaluatePresenter extends TaskEvaluateContact.Presenter {
    private String userId;

    /**
     * The string is sent as workerUserId; if this is never called, the condition map carries a
     * null value under that key.
     */
    public void setFilter(String filter) {
        userId = filter;
    }

    @Override
    public void pullToRefresh() {
        // Only refresh signals the view that a request has started; load does not.
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        condition.put("workerUserId",userId);
        HttpUtils.compat()
                .getTaskUserEvaluate(condition)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskEvaluateBaseBean>() {
                    @Override
                    public void onSuccess(TaskEvaluateBaseBean bean, String token) {
                        // After page 1 succeeds, mIndex becomes 2, which pullToLoad then requests.
                        mIndex++;
                        mView.onRefreshSuccess(bean.getList());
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
        // Uses mIndex without resetting it, so loading continues after the last page that
        // succeeded.
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        condition.put("workerUserId",userId);

        HttpUtils.compat()
                .getTaskUserEvaluate(condition)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskEvaluateBaseBean>() {
                    @Override
                    public void onSuccess(TaskEvaluateBaseBean bean, String token) {
                        mIndex++;
                        mView.onLoadSuccess(bean.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // mIndex is left unchanged on failure, so a retry asks for the same page.
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
