/*
 * Loads job notice lists in pages of ten. Both the endpoint and the list read from the reply
 * depend on the user mode and a status code. setStatus and setFilter store choices that each later
 * request uses. pullToRefresh resets the shared page counter to 1 and replaces the view's list,
 * while pullToLoad appends the page the counter holds. Each success moves the counter on.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.App;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.contacts.MsgNoticeCVContact;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;
import com.elbevex.user.rx.DelayCall;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MsgNoticeCVPresenter extends MsgNoticeCVContact.Presenter {

    private int status;
    /**
     * -1 means no position condition; any other value is sent as positionCondition.
     */
    private int filter = -1;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if (filter != -1)
            map.put("positionCondition", filter);
        // The default source depends on App.isPersonal: create() in personal mode, compat()
        // otherwise; the next two lines may replace it.
        Observable<Response<JobIndexBaseBean>> observable =
                App.isPersonal() ? HttpUtils.create().getMsgNoticePosition(map) :
                        HttpUtils.compat().getMsgNoticePosition(map);
        // Status 2 switches to the received CV list and status 4 to the invite list, in either
        // mode; any other status keeps the default chosen above.
        observable = status == 2 ? HttpUtils.compat().getReceiveCVList(map) : observable;
        observable = status == 4 ? HttpUtils.create().getInviteCVList(map) : observable;
        observable
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean temp, String msg) {
                        mIndex++;
                        // Personal mode reads the invite list for status 4 and the common job list
                        // otherwise; the other mode reads the resume list for status 2 and the
                        // common position list otherwise.
                        if (App.isPersonal()) {
                            if (status == 4) {
                                mView.onRefreshSuccess(temp.getInviteList());
                            } else {
                                mView.onRefreshSuccess(temp.getCommJobList());
                            }
                        } else {
                            if (status == 2) {
                                mView.onRefreshSuccess(temp.getResumeList());
                            } else {
                                mView.onRefreshSuccess(temp.getCommPositionList());
                            }
                        }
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
        // Uses the counter left by the last success; e.g. after refreshing page 1 it asks for page
        // 2.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if (filter != -1)
            map.put("positionCondition", filter);
        Observable<Response<JobIndexBaseBean>> observable =
                App.isPersonal() ? HttpUtils.create().getMsgNoticePosition(map) :
                        HttpUtils.compat().getMsgNoticePosition(map);
        observable = status == 2 ? HttpUtils.compat().getReceiveCVList(map) : observable;
        observable = status == 4 ? HttpUtils.create().getInviteCVList(map) : observable;
        observable
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean temp, String msg) {
                        mIndex++;
                        // Same list choice as in pullToRefresh, so a load appends items of the
                        // kind the refresh showed, as long as status and mode have not changed in
                        // between.
                        if (App.isPersonal()) {
                            if (status == 4) {
                                mView.onLoadSuccess(temp.getInviteList());
                            } else {
                                mView.onLoadSuccess(temp.getCommJobList());
                            }
                        } else {
                            if (status == 2) {
                                mView.onLoadSuccess(temp.getResumeList());
                            } else {
                                mView.onLoadSuccess(temp.getCommPositionList());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // The counter does not change on failure, so a retry asks for the same
                        // page.
                        mView.onLoadFailure(t);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
