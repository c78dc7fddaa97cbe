/*
 * Fetches message notices ten at a time for a pull-to-refresh list and passes each page to mView.
 * pullToRefresh starts again at page 1. pullToLoad asks for whatever page the inherited mIndex
 * counter holds. Each successful response adds one to that counter, so a load follows on from a
 * refresh. App.isPersonal() decides which HttpUtils client sends each request.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.App;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.module.contacts.MsgNoticeContract;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class MsgNoticePresenter extends MsgNoticeContract.Presenter {

    /**
     * Resets mIndex to 1 and requests the first page; the result goes to the view's refresh
     * callbacks, not its load callbacks.
     */
    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        (App.isPersonal()?HttpUtils.create().getMsgNotice(map):HttpUtils.compat().getMsgNotice(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MsgNoticeBase>() {
                    @Override
                    public void onSuccess(MsgNoticeBase data, String msg) {
                        // mIndex is only advanced on success, so after a good refresh it is 2 and
                        // the next pullToLoad asks for page 2.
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
     * Does not reset mIndex: after one refresh and two successful loads it sends pageNo 4.
     */
    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        (App.isPersonal()?HttpUtils.create().getMsgNotice(map):HttpUtils.compat().getMsgNotice(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MsgNoticeBase>() {
                    @Override
                    public void onSuccess(MsgNoticeBase data, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(Throwable err, String msg) {
                        // mIndex stays the same here, so calling pullToLoad again asks for the
                        // page that just failed.
                        mView.onLoadFailure(err);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
