/*
 * Ties a job list view, which shows JobIndexBean rows and can be told to show a CV dialog, to a
 * pull-to-refresh presenter. The presenter collects search criteria through setters: a place id,
 * city code and keyword as strings, several multi-value criteria as lists (education, working
 * years, district, industry, work type, benefits, age, gender), and a single int salary type.
 */
package com.elbevex.user.module.job.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.job.bean.JobIndexBean;

import java.util.List;

public interface JobIndexContact {
    interface View extends IListView<JobIndexBean> {
        void showCVDialog();
    }

    abstract class Presenter extends BasePullPresenter<View> {

        public abstract void setPlaceId(String placeId);

        public abstract void setCityCode(String cityCode);

        public abstract void setKeyword(String keyword);

        public abstract void setEduType(List<Integer> eduType);

        public abstract void setWorkingYearsType(List<Integer> workingYearsType);

        public abstract void setDistrictCode(List<String> districtCodeList);

        public abstract void setIndustryType(List<Integer> industryTypeList);

        public abstract void setWorkType(List<Integer> workTypeList);

        public abstract void setBenefitsValueList(List<Integer> benefitsValueList);

        public abstract void setAgeType(List<Integer> age);

        public abstract void setGenderType(List<Integer> genderType);

        public abstract void setSalaryType(int salaryType);
    }
}
