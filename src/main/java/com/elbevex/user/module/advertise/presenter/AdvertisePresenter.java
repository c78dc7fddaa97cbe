/*
 * Loads a paged list whose endpoint and result list both depend on a filter value set through
 * setFilter. type 2 calls chatCVList, type 3 calls receiveCVList, and every other value calls
 * selectedCVList; when the response arrives, type also picks which list of AdvertiseBaseBean goes
 * to the view. pullToRefresh resets the inherited page counter mIndex to 1, pullToLoad reuses it,
 * and both raise it by one only after a successful page, always with a page size of 10.
 */
package com.elbevex.user.module.advertise.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.bean.AdvertiseBaseBean;
import com.elbevex.user.module.advertise.contact.AdvertiseIndexContact;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class AdvertisePresenter extends AdvertiseIndexContact.Presenter {
    /**
     * Starts at 0 until setFilter runs; 0 and any value other than 1, 2 or 3 request
     * selectedCVList and deliver getFavorites.
     */
    int type;

    /**
     * Only stores the value and sends no request, so the new filter shows once a refresh follows.
     */
    public void setFilter(int type) {
        this.type = type;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // The counter goes back to 1 before the request map is built, so a refresh starts at the
        // first page.
        mIndex = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        Observable<Response<AdvertiseBaseBean>> call;
        // type 1 falls to selectedCVList like the default case; the two differ only in which list
        // is read from the response.
        if (type == 2){
            call = HttpUtils.compat().chatCVList(map);
        }else if (type == 3){
            call = HttpUtils.compat().receiveCVList(map);
        } else {
            call = HttpUtils.compat().selectedCVList(map);
        }
            call.compose(new DelayCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<AdvertiseBaseBean>() {
            @Override
            public void onSuccess(AdvertiseBaseBean bean, String message) {
                // type is read when the response arrives, not when the request was sent, so the
                // list taken follows the filter in force at that moment.
                mIndex++;
                if (type == 1){
                    mView.onRefreshSuccess(bean.getList());
                }else if (type == 2){
                    mView.onRefreshSuccess(bean.getCommPositionList());
                }else if (type == 3){
                    mView.onRefreshSuccess(bean.getResumeList());
                }else {
                    mView.onRefreshSuccess(bean.getFavorites());
                }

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
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        Observable<Response<AdvertiseBaseBean>> call;
        // Same endpoint choice as in pullToRefresh; both chains have to change together or refresh
        // and load would read different sources.
        if (type == 2){
            call = HttpUtils.compat().chatCVList(map);
        }else if (type == 3){
            call = HttpUtils.compat().receiveCVList(map);
        } else {
            call = HttpUtils.compat().selectedCVList(map);
        }

        call.compose(new DelayCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<AdvertiseBaseBean>() {
            @Override
            public void onSuccess(AdvertiseBaseBean bean, String message) {
                // Advanced only on success: after a refresh and two loads that all succeed, mIndex
                // is 4 and the next load asks for page 4.
                mIndex++;
                if (type == 1){
                    mView.onLoadSuccess(bean.getList());
                }else if (type == 2){
                    mView.onLoadSuccess(bean.getCommPositionList());
                }else if (type == 3){
                    mView.onLoadSuccess(bean.getResumeList());
                }else {
                    mView.onLoadSuccess(bean.getFavorites());
                }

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
