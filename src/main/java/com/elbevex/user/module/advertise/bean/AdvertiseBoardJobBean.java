/*
 * Plain data holder for one job-board entry, with a getter and setter per field and no logic.
 * AdvertiseBoardJobStrategy reads positionName, placeName, peopleNumberStr, managerAvatar,
 * managerName, workCity, workDistrict, salaryStr, status and tags. The other fields are only
 * stored and returned here.
 */
package com.elbevex.user.module.advertise.bean;

import java.util.List;

public class AdvertiseBoardJobBean {
    /**
     * Kept apart from tags; the reward view is built from tags only, so neither benefits list
     * reaches it.
     */
    private List<String> benefitsTagNameList;
    private List<String> benefitsTagList;
    /**
     * Each TagsBean's name is copied in order into the reward view; the bind iterates this list
     * directly, so it must be set before the row is bound.
     */
    private List<TagsBean> tags;
    /**
     * The address line uses workCity and workDistrict, not city and district.
     */
    private String city;
    private String district;
    /**
     * Manager avatar and name fill the header image and user-name views of the row.
     */
    private String managerAvatar;
    private String managerName;
    private String managerPhone;
    private String placeId;
    /**
     * Shown first in the company line, followed by two spaces and peopleNumberStr.
     */
    private String placeName;
    /**
     * The header image comes from managerAvatar, not from placeAvatar or avatar.
     */
    private String placeAvatar;
    private String placeCategoryInfo;
    private String positionId;
    /**
     * Title text of the row.
     */
    private String positionName;
    /**
     * Raw salary; the row shows salaryStr instead.
     */
    private String salary;
    /**
     * Formatted salary, shown only while status is 1.
     */
    private String salaryStr;
    /**
     * Joined with workDistrict by one space for the address line.
     */
    private String workCity;
    /**
     * The row shows peopleNumberStr, not this value.
     */
    private String peopleNumber;
    private String workDistrict;
    /**
     * Head-count text appended after placeName.
     */
    private String peopleNumberStr;
    private String peopleNumberTypeInfo;
    private String arrivePosition;
    /**
     * These date and person fields share names with AdvertiseBean, but AdvertiseBoardStrategy
     * reads its dates from AdvertiseBean, not from this class.
     */
    private String commDate;
    /**
     * An int, so it reads 0 until set.
     */
    private int unreadNum;
    private String resumeDate;
    private String resumeSnapshotId;
    /**
     * Reads false until set.
     */
    private boolean beRead;
    private String inviteDate;
    private String avatar;
    /**
     * An int, so it reads 0 until set.
     */
    private int personalUserId;
    private String workTypeInfo;
    private String realName;
    private String favoriteDate;
    private String timId;
    /**
     * 1 shows salaryStr; any other value, including the default 0, shows the stop-recruiting text
     * instead.
     */
    private int status;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getBenefitsTagNameList() {
        return benefitsTagNameList;
    }

    public void setBenefitsTagNameList(List<String> benefitsTagNameList) {
        this.benefitsTagNameList = benefitsTagNameList;
    }

    public List<String> getBenefitsTagList() {
        return benefitsTagList;
    }

    public void setBenefitsTagList(List<String> benefitsTagList) {
        this.benefitsTagList = benefitsTagList;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Stores the reference as given; the next bind iterates whatever list this holds.
     */
    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getManagerAvatar() {
        return managerAvatar;
    }

    public void setManagerAvatar(String managerAvatar) {
        this.managerAvatar = managerAvatar;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalaryStr() {
        return salaryStr;
    }

    public void setSalaryStr(String salaryStr) {
        this.salaryStr = salaryStr;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }

    public void setWorkDistrict(String workDistrict) {
        this.workDistrict = workDistrict;
    }

    public String getPeopleNumberStr() {
        return peopleNumberStr;
    }

    public void setPeopleNumberStr(String peopleNumberStr) {
        this.peopleNumberStr = peopleNumberStr;
    }

    public String getPeopleNumberTypeInfo() {
        return peopleNumberTypeInfo;
    }

    public void setPeopleNumberTypeInfo(String peopleNumberTypeInfo) {
        this.peopleNumberTypeInfo = peopleNumberTypeInfo;
    }

    public String getArrivePosition() {
        return arrivePosition;
    }

    public void setArrivePosition(String arrivePosition) {
        this.arrivePosition = arrivePosition;
    }

    public String getCommDate() {
        return commDate;
    }

    public void setCommDate(String commDate) {
        this.commDate = commDate;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getResumeDate() {
        return resumeDate;
    }

    public void setResumeDate(String resumeDate) {
        this.resumeDate = resumeDate;
    }

    public String getResumeSnapshotId() {
        return resumeSnapshotId;
    }

    public void setResumeSnapshotId(String resumeSnapshotId) {
        this.resumeSnapshotId = resumeSnapshotId;
    }

    public boolean isBeRead() {
        return beRead;
    }

    public void setBeRead(boolean beRead) {
        this.beRead = beRead;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(int personalUserId) {
        this.personalUserId = personalUserId;
    }

    public String getWorkTypeInfo() {
        return workTypeInfo;
    }

    public void setWorkTypeInfo(String workTypeInfo) {
        this.workTypeInfo = workTypeInfo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFavoriteDate() {
        return favoriteDate;
    }

    public void setFavoriteDate(String favoriteDate) {
        this.favoriteDate = favoriteDate;
    }

    public String getTimId() {
        return timId;
    }

    public void setTimId(String timId) {
        this.timId = timId;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getPlaceCategoryInfo() {
        return placeCategoryInfo;
    }

    public void setPlaceCategoryInfo(String placeCategoryInfo) {
        this.placeCategoryInfo = placeCategoryInfo;
    }

    public String getPlaceAvatar() {
        return placeAvatar;
    }

    public void setPlaceAvatar(String placeAvatar) {
        this.placeAvatar = placeAvatar;
    }
}
