/*
 * Runs a keyword search over the same index endpoints as the job index, optionally limited to one
 * city, with ten results per page. The setters store the keyword and city, and both requests read
 * them. pullToRefresh restarts at page 1, and pullToLoad continues from the shared mIndex counter.
 * App.isPersonal() chooses both the endpoint and whether positions or talents reach the view.
 */
package com.elbevex.user.module.job.presnter;

import com.elbevex.user.App;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;
import com.elbevex.user.module.job.contact.JobSearchContact;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class JobSearchPresenter extends JobSearchContact.Presenter {
    private String cityCode;
    private String keyword;

    /**
     * Both filters start as empty strings rather than null, so a keyword, even an empty one, is
     * sent from the first request onward.
     */
    public JobSearchPresenter() {
        keyword = "";
        cityCode = "";
    }

    @Override
    public void setFilter(String filter) {
        keyword = filter;
    }

    @Override
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Reset before pageNo is read. The success handler's increment then moves mIndex from 1 to
        // 2, so the following load asks for page 2.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if (keyword != null) {
            map.put("keyword", keyword);
        }

        // Unlike keyword, an empty cityCode is left out, so an empty city means no city limit.
        if (cityCode != null && !cityCode.equals("")) {
            map.put("cityCode", cityCode);
        }
        //个人 / 企业
        (App.isPersonal() ? HttpUtils.compat().jonIndex(map) : HttpUtils.compat().advertiseIndex(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String message) {
                        mIndex++;
                        if (App.isPersonal()) {
                            mView.onRefreshSuccess(data.getPositionList());
                        } else {
                            mView.onRefreshSuccess(data.getTalentList());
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
        // keyword is sent whenever it is non-null, even when empty, which matches the refresh
        // request so that later pages use the same search.
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (cityCode != null && !cityCode.equals("")) {
            map.put("cityCode", cityCode);
        }

        //个人 / 企业
        (App.isPersonal() ? HttpUtils.compat().jonIndex(map) : HttpUtils.compat().advertiseIndex(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String message) {
                        // Advances only on success, so a failed load leaves mIndex as it was and a
                        // retry asks for the same page.
                        mIndex++;
                        if (App.isPersonal()) {
                            mView.onLoadSuccess(data.getPositionList());
                        } else {
                            mView.onLoadSuccess(data.getTalentList());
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
