/*
 * Lists drug-management training videos in pages of ten from one of two endpoints, chosen by a
 * stored type. setType picks the source before a refresh or load. pullToRefresh resets the shared
 * page counter and replaces the view's list, while pullToLoad appends the page the counter names.
 * Each success moves the counter on.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.DrugTrainingVideoBaseBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.contacts.DrugTrainingContact;
import com.elbevex.user.rx.AsyncCall;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DrugTrainingPresenter extends DrugTrainingContact.Presenter {
    /**
     * Selects the endpoint: 1 means policies, and any other value, including the default 0 before
     * setType is called, means knowledge.
     */
    int type;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void pullToRefresh() {
        // Unlike the other refreshes in this document, no startRefresh call on the view comes
        // first; only the counter is reset to page 1.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        // Same choice as in pullToLoad, so a change of type between a refresh and a load switches
        // sources while the counter keeps counting.
        Observable<Response<DrugTrainingVideoBaseBean>> observable =
                type == 1 ? HttpUtils.compat().drugManagePolicies(map) : HttpUtils.compat().drugManageKnowledge(map);
        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<DrugTrainingVideoBaseBean>() {
                    @Override
                    public void onSuccess(DrugTrainingVideoBaseBean drugManagePoliciesBaseBean, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(drugManagePoliciesBaseBean.getList());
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
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        Observable<Response<DrugTrainingVideoBaseBean>> observable =
                type == 1 ? HttpUtils.compat().drugManagePolicies(map) : HttpUtils.compat().drugManageKnowledge(map);
        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<DrugTrainingVideoBaseBean>() {
                    @Override
                    public void onSuccess(DrugTrainingVideoBaseBean drugManagePoliciesBaseBean, String msg) {
                        // Counts up only after a page arrives, e.g. from 2 to 3, so a failure
                        // retries the same page.
                        mIndex++;
                        mView.onLoadSuccess(drugManagePoliciesBaseBean.getList());
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        mView.onLoadFailure(t);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
