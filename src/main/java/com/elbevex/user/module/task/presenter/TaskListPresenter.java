/*
 * Loads task lists ten per page, picking the endpoint from filter and type set through setFilter.
 * filter 999 selects moreTask with publisherId. Otherwise type 1 queries mineTaskList by
 * queryStatus, type 2 queries taskList by status, and type 3 queries taskListUser or taskList
 * depending on App.isPersonal. pullToRefresh restarts at page 1 and pullToLoad continues from
 * mIndex. Both advance mIndex on success and report to the matching view callbacks.
 */
package com.elbevex.user.module.task.presenter;

import com.elbevex.user.App;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.task.bean.TaskBaseBean;
import com.elbevex.user.module.task.contact.TaskListContact;
import com.elbevex.user.rx.DelayCall;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TaskListPresenter extends TaskListContact.Presenter {
    /**
     * 999 overrides type entirely; any other value is sent as the status or queryStatus value.
     */
    private int filter = 0;//过滤条件，999 为查看发布者的更多任务

    /**
     * Unless filter is 999, type must be 1, 2 or 3 before a request, since no other value picks an
     * observable.
     */
    private int type = 0;//0,默认全部 1：我的发布2，我的接取3,查找任务

    public void setFilter(int filter, int type) {
        this.filter = filter;
        this.type = type;
    }

    /**
     * Read only in the filter 999 branch.
     */
    String publisherId;

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public void pullToRefresh() {
        mIndex = 1;
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        Observable observable = null;
        if(filter==999){
            observable = HttpUtils.compat().moreTask(condition);
            condition.put("publisherId", publisherId);
        }else {
            if (type == 1) {
                // type 1 sends the filter under queryStatus, while types 2 and 3 send it under
                // status.
                condition.put("queryStatus", filter);
                //我的发布
                observable = HttpUtils.compat().mineTaskList(condition);
            } else if (type == 2) {
                condition.put("status", filter);
                //我的接取
                observable = HttpUtils.compat().taskList(condition);
            } else if (type == 3) {
                condition.put("status", filter);
                //个人用户
                if (App.isPersonal()) {
                    observable = HttpUtils.compat().taskListUser(condition);
                } else {
                    observable = HttpUtils.compat().taskList(condition);
                }

            }
        }
        // observable is a raw Observable, so the compiler does not check that the chosen endpoint
        // emits the TaskBaseBean this callback expects.
        observable.compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskBaseBean>() {
                    @Override
                    public void onSuccess(TaskBaseBean bean, String token) {
                        // A successful page 1 moves mIndex to 2 for the next pullToLoad.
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
        // Builds the same condition and endpoint choice as refresh, but from the current mIndex
        // without resetting it; the two branches must be kept in step.
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        Observable observable = null;
        if(filter==999){
            observable = HttpUtils.compat().moreTask(condition);
            condition.put("publisherId", publisherId);
        }else {
            if (type == 1) {
                condition.put("queryStatus", filter);
                //我的发布
                observable = HttpUtils.compat().mineTaskList(condition);
            } else if (type == 2) {
                condition.put("status", filter);
                //我的接取
                observable = HttpUtils.compat().taskList(condition);
            } else if (type == 3) {
                condition.put("status", filter);
                //个人用户
                if (App.isPersonal()) {
                    observable = HttpUtils.compat().taskListUser(condition);
                } else {
                    observable = HttpUtils.compat().taskList(condition);
                }

            }
        }
        observable.compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskBaseBean>() {
                    @Override
                    public void onSuccess(TaskBaseBean bean, String token) {
                        mIndex++;
                        mView.onLoadSuccess(bean.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // mIndex stays unchanged on failure, so the next load retries the same
                        // page.
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
