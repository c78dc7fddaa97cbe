/*
 * Describes one position in detail: who posts it, where the work is, its requirements and its
 * benefits. Each requirement is held twice, as an int code and as a matching *Info string, and
 * setting one never touches the other. Five of the code fields default to -1 rather than 0, so an
 * unset requirement stays distinct from a code of 0. The ids and status default to 0. The address
 * is kept both as separate parts and as two whole strings that are not built from those parts.
 * Every accessor is plain, with no validation.
 */
package com.elbevex.user.module.job.bean;

import java.util.List;

public class PositionDetailBean {
    private String ageRangeTypeInfo;
    private String educationTypeInfo;
    private String managerAvatar;
    private String managerName;
    private String placeAddress;
    private String placeAvatar;
    private String placeName;
    private String positionDesc;
    private String positionName;
    private String positionStatusInfo;
    /**
     * Benefits appear both as JobRewardBean objects and as bare Integer ids, and the two lists are
     * not kept consistent with each other.
     */
    private List<JobRewardBean> benefitsTagList;
    private List<Integer> benefitsTagIds;
    private String salaryTypeInfo;
    /**
     * This list is stored separately from both benefit lists.
     */
    private List<String> tags;
    private String workCity;
    private String workAddress;
    /**
     * workFullAddress and workAddress are stored as given and not assembled from the province,
     * city, district and street fields.
     */
    private String workFullAddress;
    private String workStreet;
    private String workDistrict;
    /**
     * Province, city and district each have a matching *Code field, but street has none.
     */
    private String workProvince;
    private String workCityCode;
    private String workProvinceCode;
    private String workDistrictCode;
    private String genderRequireTypeInfo;//性别要求字符串
    private String workingYearsTypeInfo;//工作年限字符串
    private boolean favorited;//是否已经收藏
    private boolean fullTimeJob;//是否全职工作
    private boolean resumeSubmitted;//是否已经提交简历
    /**
     * A default of -1 marks "not set", so a freshly built bean reads -1, not 0, for this and the
     * other -1 fields.
     */
    private int ageRangeType = -1;//年龄要求
    private int educationType = -1;//学历要求
    private int genderRequireType = -1;//性别要求
    /**
     * positionId, placeId, positionTypeId and status have no explicit default, so they start at 0.
     */
    private int positionId;
    private int placeId;
    private int positionTypeId;
    private int salaryType = -1;//工资类型
    private int status;
    /**
     * Follows the same -1 "not set" default as the other requirement codes, and is paired with
     * workingYearsTypeInfo.
     */
    private int workingYearsType = -1;

    public String getWorkProvince() {
        return workProvince;
    }

    public void setWorkProvince(String workProvince) {
        this.workProvince = workProvince;
    }

    public String getWorkStreet() {
        return workStreet;
    }

    public void setWorkStreet(String workStreet) {
        this.workStreet = workStreet;
    }

    public String getWorkFullAddress() {
        return workFullAddress;
    }

    public void setWorkFullAddress(String workFullAddress) {
        this.workFullAddress = workFullAddress;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkProvinceCode() {
        return workProvinceCode;
    }

    public void setWorkProvinceCode(String workProvinceCode) {
        this.workProvinceCode = workProvinceCode;
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(int positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    /**
     * isFavorited and getFavorited return the same field, and the same holds for the fullTimeJob
     * and resumeSubmitted pairs.
     */
    public boolean isFavorited() {
        return favorited;
    }

    public boolean isFullTimeJob() {
        return fullTimeJob;
    }

    public boolean isResumeSubmitted() {
        return resumeSubmitted;
    }

    public List<Integer> getBenefitsTagIds() {
        return benefitsTagIds;
    }

    public void setBenefitsTagIds(List<Integer> benefitsTagIds) {
        this.benefitsTagIds = benefitsTagIds;
    }

    /**
     * Any int is accepted, including -1, which puts the field back to its "not set" value.
     */
    public void setAgeRangeType(int ageRangeType) {
        this.ageRangeType = ageRangeType;
    }

    public int getAgeRangeType() {
        return ageRangeType;
    }

    public void setAgeRangeTypeInfo(String ageRangeTypeInfo) {
        this.ageRangeTypeInfo = ageRangeTypeInfo;
    }

    public String getAgeRangeTypeInfo() {
        return ageRangeTypeInfo;
    }

    public void setBenefitsTagList(List<JobRewardBean> benefitsTagList) {
        this.benefitsTagList = benefitsTagList;
    }

    public List<JobRewardBean> getBenefitsTagList() {
        return benefitsTagList;
    }

    public void setEducationType(int educationType) {
        this.educationType = educationType;
    }

    public int getEducationType() {
        return educationType;
    }

    public void setEducationTypeInfo(String educationTypeInfo) {
        this.educationTypeInfo = educationTypeInfo;
    }

    public String getEducationTypeInfo() {
        return educationTypeInfo;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public boolean getFavorited() {
        return favorited;
    }

    public void setFullTimeJob(boolean fullTimeJob) {
        this.fullTimeJob = fullTimeJob;
    }

    public boolean getFullTimeJob() {
        return fullTimeJob;
    }

    public void setGenderRequireType(int genderRequireType) {
        this.genderRequireType = genderRequireType;
    }

    public int getGenderRequireType() {
        return genderRequireType;
    }

    public void setGenderRequireTypeInfo(String genderRequireTypeInfo) {
        this.genderRequireTypeInfo = genderRequireTypeInfo;
    }

    public String getGenderRequireTypeInfo() {
        return genderRequireTypeInfo;
    }

    public void setManagerAvatar(String managerAvatar) {
        this.managerAvatar = managerAvatar;
    }

    public String getManagerAvatar() {
        return managerAvatar;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAvatar(String placeAvatar) {
        this.placeAvatar = placeAvatar;
    }

    public String getPlaceAvatar() {
        return placeAvatar;
    }

    /**
     * placeId is an int here but a String in JobIndexBean.
     */
    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionStatusInfo(String positionStatusInfo) {
        this.positionStatusInfo = positionStatusInfo;
    }

    public String getPositionStatusInfo() {
        return positionStatusInfo;
    }

    public void setResumeSubmitted(boolean resumeSubmitted) {
        this.resumeSubmitted = resumeSubmitted;
    }

    public boolean getResumeSubmitted() {
        return resumeSubmitted;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryTypeInfo(String salaryTypeInfo) {
        this.salaryTypeInfo = salaryTypeInfo;
    }

    public String getSalaryTypeInfo() {
        return salaryTypeInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCityCode(String workCityCode) {
        this.workCityCode = workCityCode;
    }

    public String getWorkCityCode() {
        return workCityCode;
    }

    public void setWorkDistrict(String workDistrict) {
        this.workDistrict = workDistrict;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }

    public void setWorkDistrictCode(String workDistrictCode) {
        this.workDistrictCode = workDistrictCode;
    }

    public String getWorkDistrictCode() {
        return workDistrictCode;
    }

    public void setWorkingYearsType(int workingYearsType) {
        this.workingYearsType = workingYearsType;
    }

    public int getWorkingYearsType() {
        return workingYearsType;
    }

    public void setWorkingYearsTypeInfo(String workingYearsTypeInfo) {
        this.workingYearsTypeInfo = workingYearsTypeInfo;
    }

    public String getWorkingYearsTypeInfo() {
        return workingYearsTypeInfo;
    }

}
