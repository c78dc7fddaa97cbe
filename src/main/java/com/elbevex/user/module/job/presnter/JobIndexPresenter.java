/*
 * Builds the filtered job or talent index listing, ten entries per page, from filter values that
 * the setters store and both requests read. pullToRefresh resets the page counter and asks for
 * page 1, while pullToLoad asks for the page in the current counter. Both build the same request
 * map and leave out filters that are null, empty or, for salaryType, zero. App.isPersonal()
 * decides both the endpoint and which list of JobIndexBaseBean reaches the view: positions for
 * personal accounts, talents for all others. The setters only store values, so a changed filter
 * takes effect on the next request, and calling pullToRefresh after changing filters restarts
 * paging at page 1.
 */
package com.elbevex.user.module.job.presnter;

import com.elbevex.user.App;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;
import com.elbevex.user.module.job.contact.JobIndexContact;
import com.elbevex.user.rx.DelayCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobIndexPresenter extends JobIndexContact.Presenter {
    /**
     * Filter lists are kept as the references passed in, and null means unset. A list that is
     * changed after being set is read as it stands when the next request is built.
     */
    List<Integer> ageType;
    List<Integer> benefitsValueList;
    String cityCode;
    List<String> districtCode;
    List<Integer> eduType;
    List<Integer> genderType;
    List<Integer> industryType;
    String keyword;
    String placeId;
    /**
     * Zero counts as no salary filter and is never sent.
     */
    int salaryType;
    List<Integer> workType;
    List<Integer> workingYearsType;

    @Override
    public void setAgeType(List<Integer> age) {
        ageType = age;
    }

    @Override
    public void setBenefitsValueList(List<Integer> benefit) {
        benefitsValueList = benefit;
    }

    @Override
    public void setCityCode(String city) {
        cityCode = city;
    }

    @Override
    public void setDistrictCode(List<String> district) {
        districtCode = district;
    }

    @Override
    public void setEduType(List<Integer> eduType) {
        this.eduType = eduType;
    }

    @Override
    public void setGenderType(List<Integer> genderType) {
        this.genderType = genderType;
    }

    @Override
    public void setIndustryType(List<Integer> industryType) {
        this.industryType = industryType;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void setWorkType(List<Integer> workType) {
        this.workType = workType;
    }

    @Override
    public void setWorkingYearsType(List<Integer> workingYearsType) {
        this.workingYearsType = workingYearsType;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Resetting to 1 before the map is built makes pageNo 1 for this request, whatever page
        // earlier loads reached.
        mIndex = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        // Empty lists are skipped as well as null ones, so clearing a selection to an empty list
        // removes the key from the request instead of sending an empty array.
        if (ageType != null && !ageType.isEmpty()) {
            map.put("ageType", ageType);
        }
        // The benefits filter is sent only for personal accounts; for all others it is left out
        // even when set.
        if (App.isPersonal()) {
            if (benefitsValueList != null && !benefitsValueList.isEmpty()) {
                map.put("benefitsValueList", benefitsValueList);
            }
        }
        // String filters are checked only for null, so an empty cityCode, keyword or placeId is
        // still sent.
        if (cityCode != null) {
            map.put("cityCode", cityCode);
        }
        if (districtCode != null && !districtCode.isEmpty()) {
            map.put("districtCode", districtCode);
        }
        if (genderType != null && !genderType.isEmpty()) {
            map.put("genderType", genderType);
        }
        if (industryType != null && !industryType.isEmpty()) {
            map.put("industryType", industryType);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // salaryType is a primitive int with no null state, so 0 is the value that means unset.
        if (salaryType != 0) {
            map.put("salaryType", salaryType);
        }
        if (placeId != null) {
            map.put("placeId", placeId);
        }
        if (workType != null && !workType.isEmpty()) {
            map.put("workType", workType);
        }
        if (workingYearsType != null && !workingYearsType.isEmpty()) {
            map.put("workingYearsType", workingYearsType);
        }

        //个人 / 企业
        (App.isPersonal() ? HttpUtils.compat().jonIndex(map) : HttpUtils.compat().advertiseIndex(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String message) {
                        // A refresh answers page 1, so the next load asks for page 2, however
                        // many refreshes (tab touch, each location answer) overlapped.
                        mIndex = 2;
                        if (App.isPersonal()) {   //个人
                            mView.onRefreshSuccess(data.getPositionList());
                            // The CV dialog can appear only on refresh and only when the CV needs
                            // editing (isNeedEdit); loading later pages never shows it.
                            if (data.isNeedEdit()) {
                                mView.showCVDialog();
                            }
                        } else {    //企业
                            // Non-personal accounts receive the talent list, and the CV check does
                            // not apply to them.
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
        // Uses the same filter rules as pullToRefresh, and the two maps must stay in step or later
        // pages would be filtered differently from page 1.
        Map<String, Object> map = new HashMap<>();
        // pageNo comes from mIndex, which is 2 after a successful refresh and grows by one with
        // each successful load.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if (ageType != null && !ageType.isEmpty()) {
            map.put("ageType", ageType);
        }
        if (App.isPersonal()) {
            if (benefitsValueList != null && !benefitsValueList.isEmpty()) {
                map.put("benefitsValueList", benefitsValueList);
            }
        }
        if (cityCode != null) {
            map.put("cityCode", cityCode);
        }
        if (districtCode != null && !districtCode.isEmpty()) {
            map.put("districtCode", districtCode);
        }
        if (genderType != null && !genderType.isEmpty()) {
            map.put("genderType", genderType);
        }
        if (industryType != null && !industryType.isEmpty()) {
            map.put("industryType", industryType);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (salaryType != 0) {
            map.put("salaryType", salaryType);
        }
        if (placeId != null) {
            map.put("placeId", placeId);
        }
        if (workType != null && !workType.isEmpty()) {
            map.put("workType", workType);
        }
        if (workingYearsType != null && !workingYearsType.isEmpty()) {
            map.put("workingYearsType", workingYearsType);
        }

        //个人 / 企业
        (App.isPersonal() ? HttpUtils.compat().jonIndex(map) : HttpUtils.compat().advertiseIndex(map))
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String message) {
                        // Incremented only on success, so a failed load leaves mIndex unchanged
                        // and the next pullToLoad requests the same page. For example, a refresh
                        // followed by two loads asks for pages 1, 2 and 3 and leaves mIndex at 4.
                        mIndex++;
                        if (App.isPersonal()) {  //个人端
                            mView.onLoadSuccess(data.getPositionList());
                        }else {//企业端
                            // Uses the same account check as the refresh, so later pages append
                            // the same kind of list as page 1.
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
