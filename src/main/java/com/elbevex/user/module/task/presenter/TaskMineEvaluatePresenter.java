/*
 * Pages through evaluations, ten per page, from one of two endpoints chosen by the manager flag.
 * pullToRefresh resets mIndex to 1. It gives the list to the refresh callbacks and passes the
 * response's average star value to loadStarSource. pullToLoad continues from mIndex and delivers
 * only the list. Each success advances mIndex.
 */
package com.elbevex.user.module.task.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.task.bean.TaskEvaluateBaseBean;
import com.elbevex.user.module.task.contact.TaskMineEvaluateContact;
import com.elbevex.user.rx.DelayCall;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TaskMineEvaluatePresenter extends TaskMineEvaluateContact.Presenter {
    /**
     * false, the default, selects getTaskMineEvaluateUser and true selects getTaskMineEvaluate; it
     * is read on every request.
     */
    private boolean manager;

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    @Override
    public void pullToRefresh() {
        mIndex = 1;
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        // The raw Observable type means the compiler does not check that either endpoint emits the
        // TaskEvaluateBaseBean the callback expects.
        Observable evaluateObservable;
        if (!manager) {//用户评价
            evaluateObservable = HttpUtils.compat().getTaskMineEvaluateUser(condition);
        } else {
            evaluateObservable = HttpUtils.compat().getTaskMineEvaluate(condition);
        }
        evaluateObservable.compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskEvaluateBaseBean>() {
                    @Override
                    public void onSuccess(TaskEvaluateBaseBean bean, String token) {
                        mIndex++;
                        mView.onRefreshSuccess(bean.getList());
                        // The average is taken only on refresh, so loading more pages leaves the
                        // shown average unchanged.
                        mView.loadStarSource(bean.getAvgStar());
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
        // Continues from mIndex and checks manager again, so changing the flag between pages
        // switches endpoint partway through the list.
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        Observable evaluateObservable;
        if (!manager) {
            evaluateObservable = HttpUtils.compat().getTaskMineEvaluateUser(condition);
        } else {
            evaluateObservable = HttpUtils.compat().getTaskMineEvaluate(condition);
        }

        evaluateObservable.compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskEvaluateBaseBean>() {
                    @Override
                    public void onSuccess(TaskEvaluateBaseBean bean, String token) {
                        mIndex++;
                        mView.onLoadSuccess(bean.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // mIndex is not advanced on failure, so the next load asks for the same
                        // page again.
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
