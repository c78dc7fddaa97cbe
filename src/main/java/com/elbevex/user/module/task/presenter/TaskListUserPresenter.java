/*
 * Searches tasks through taskListUser, ten per page, using filter values stored earlier through
 * the setters. Each request builds a condition map that adds a list filter only when it is
 * non-null and non-empty, and adds cityCode or keyword only when non-null. pullToRefresh resets
 * mIndex to 1 and feeds the view's refresh callbacks. pullToLoad uses the current mIndex and feeds
 * the load callbacks. Each success advances mIndex. A setter takes effect on the next request
 * without resetting mIndex.
 */
package com.elbevex.user.module.task.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.task.bean.TaskBaseBean;
import com.elbevex.user.module.task.contact.TaskListUserContact;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListUserPresenter extends TaskListUserContact.Presenter {
    List<Integer> ageType;
    private String cityCode;
    List<String> districtCode;
    List<Integer> genderType;
    List<Integer> industryType;
    String keyword;
    int type;

    /**
     * The list is stored by reference, so later changes to the caller's list show up in the next
     * request.
     */
    public void setAgeType(List<Integer> ageType) {
        this.ageType = ageType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(List<String> districtCode) {
        this.districtCode = districtCode;
    }

    public void setGenderType(List<Integer> genderType) {
        this.genderType = genderType;
    }

    public void setIndustryType(List<Integer> industryType) {
        this.industryType = industryType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFilter(int filter) {
        this.type = filter;
    }

    @Override
    public void pullToRefresh() {
        mIndex = 1;
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        // Empty lists are treated like null and left out, so either one clears a filter.
        if (ageType != null && !ageType.isEmpty()) {
            condition.put("ageType", ageType);
        }
        // Unlike the lists, an empty cityCode is still sent; only null leaves it out.
        if (cityCode != null) {
            condition.put("cityCode", cityCode);
        }
        if (districtCode != null && !districtCode.isEmpty()) {
            condition.put("districtCode", districtCode);
        }
        if (genderType != null && !genderType.isEmpty()) {
            condition.put("genderType", genderType);
        }
        if (industryType != null && !industryType.isEmpty()) {
            condition.put("industryType", industryType);
        }
        // An empty keyword string is sent as it is; only null omits it.
        if (keyword != null) {
            condition.put("keyword", keyword);
        }
     HttpUtils.compat()
                .taskListUser(condition)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskBaseBean>() {
                    @Override
                    public void onSuccess(TaskBaseBean bean, String token) {
                        // Page 1 success sets mIndex to 2, which the next pullToLoad requests.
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
        // Repeats the refresh filters exactly so every page uses the same criteria; a new filter
        // must be added to both methods.
        Map<String, Object> condition = new HashMap<>();
        condition.put("pageNo", mIndex);
        condition.put("pageSize", 10);
        if (ageType != null && !ageType.isEmpty()) {
            condition.put("ageType", ageType);
        }
        if (cityCode != null) {
            condition.put("cityCode", cityCode);
        }
        if (districtCode != null && !districtCode.isEmpty()) {
            condition.put("districtCode", districtCode);
        }
        if (genderType != null && !genderType.isEmpty()) {
            condition.put("genderType", genderType);
        }
        if (industryType != null && !industryType.isEmpty()) {
            condition.put("industryType", industryType);
        }
        if (keyword != null) {
            condition.put("keyword", keyword);
        }
        HttpUtils.compat()
                .taskListUser(condition)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskBaseBean>() {
                    @Override
                    public void onSuccess(TaskBaseBean bean, String token) {
                        mIndex++;
                        mView.onLoadSuccess(bean.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // mIndex is kept on failure, so a later load retries the same page.
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
