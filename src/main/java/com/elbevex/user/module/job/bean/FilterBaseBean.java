/*
 * Groups filter option lists with a city name and code. Most lists hold JobFilterBean entries,
 * while industryList holds IndustryBean entries. Nothing here is Parcelable and nothing is
 * derived: every field stays null until its setter runs. Getters return the stored list itself, so
 * a caller that changes a returned list changes this bean.
 */
package com.elbevex.user.module.job.bean;

import java.util.List;

public class FilterBaseBean {

    /* 以下为筛选数据*/
    private List<JobFilterBean> arrivePositionList;//到岗时间
    private List<JobFilterBean> placePeopleNumberEnumList;//规模
    /**
     * Like the other option lists, this holds JobFilterBean entries and has no comment naming its
     * meaning.
     */
    private List<JobFilterBean> ageList;
    private List<JobFilterBean> benefitsList;//福利
    /**
     * Unlike CVDetailBean's eduList of EduBean records, this eduList holds JobFilterBean options.
     */
    private List<JobFilterBean> eduList;
    private List<JobFilterBean> genderList;//性别
    /**
     * This is the one list whose entries are IndustryBean, so each entry can carry its own nested
     * position list, flags and district lists.
     */
    private List<IndustryBean> industryList;//产业
    private List<JobFilterBean> salaryList;
    /**
     * Holds JobFilterBean entries, not the WorkBean records that CVDetailBean's workList holds.
     */
    private List<JobFilterBean> workList;
    private List<JobFilterBean> workingYearsList;
    /**
     * city and cityCode are plain strings kept beside the lists. They are set and read
     * independently, and nothing keeps the name and the code in step.
     */
    private String city;
    private String cityCode;
    /* 以上为筛选数据*/

    public List<JobFilterBean> getArrivePositionList() {
        return arrivePositionList;
    }

    public void setArrivePositionList(List<JobFilterBean> arrivePositionList) {
        this.arrivePositionList = arrivePositionList;
    }

    public List<JobFilterBean> getPlacePeopleNumberEnumList() {
        return placePeopleNumberEnumList;
    }

    public void setPlacePeopleNumberEnumList(List<JobFilterBean> placePeopleNumberEnumList) {
        this.placePeopleNumberEnumList = placePeopleNumberEnumList;
    }

    public List<JobFilterBean> getAgeList() {
        return ageList;
    }

    public void setAgeList(List<JobFilterBean> ageList) {
        this.ageList = ageList;
    }

    public List<JobFilterBean> getBenefitsList() {
        return benefitsList;
    }

    public void setBenefitsList(List<JobFilterBean> benefitsList) {
        this.benefitsList = benefitsList;
    }

    public List<JobFilterBean> getEduList() {
        return eduList;
    }

    public void setEduList(List<JobFilterBean> eduList) {
        this.eduList = eduList;
    }

    public List<JobFilterBean> getGenderList() {
        return genderList;
    }

    public void setGenderList(List<JobFilterBean> genderList) {
        this.genderList = genderList;
    }

    public List<IndustryBean> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<IndustryBean> industryList) {
        this.industryList = industryList;
    }

    public List<JobFilterBean> getSalaryList() {
        return salaryList;
    }

    public void setSalaryList(List<JobFilterBean> salaryList) {
        this.salaryList = salaryList;
    }

    public List<JobFilterBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<JobFilterBean> workList) {
        this.workList = workList;
    }

    public List<JobFilterBean> getWorkingYearsList() {
        return workingYearsList;
    }

    public void setWorkingYearsList(List<JobFilterBean> workingYearsList) {
        this.workingYearsList = workingYearsList;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
