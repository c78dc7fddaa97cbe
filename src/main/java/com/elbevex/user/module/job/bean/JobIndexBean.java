/*
 * One flat item record shared by every list in JobIndexBaseBean and by JobSelectBean, so each list
 * fills only the fields it needs and leaves the rest null or zero. Most values are strings taken
 * as given, including dates, salaries and counts, and nothing here parses or formats them. Several
 * values exist in more than one form, such as three head-count strings, two benefit tag lists and
 * two city/district pairs, and no setter keeps the paired forms in step. Access is plain get and
 * set with no checks.
 */
package com.elbevex.user.module.job.bean;

import java.util.List;

public class JobIndexBean {
    /**
     * Defaults to 0 when never set, so 0 cannot tell "none unread" apart from "not provided".
     */
    private int unreadNum;
    /**
     * This plain int gets no range check and defaults to 0.
     */
    private int status;
    private String avatar;//头像
    private String placeAvatar;//头像
    private String placeName;
    private String realName;
    private String positionName;
    /**
     * workCity/workDistrict and city/district are separate fields, and setting one pair leaves the
     * other unchanged.
     */
    private String workCity;
    private String workDistrict;
    /**
     * peopleNumber, peopleNumberStr and peopleNumberTypeInfo are three independent strings, and
     * none is derived from another.
     */
    private String peopleNumber;
    private String placeCategoryInfo;
    /**
     * Dates here are kept as strings in whatever format they were stored in, so comparing them as
     * strings is not a date comparison.
     */
    private String favoriteDate;
    /**
     * benefitsTagNameList and benefitsTagList are independent lists, and setting one does not
     * update the other.
     */
    private List<String> benefitsTagNameList;
    private String inviteDate;
    private String resumeSnapshotId;
    private String resumeDate;
    /**
     * Defaults to false when never set.
     */
    private boolean beRead;
    private String peopleNumberStr;
    private String commDate;
    private String salaryStr;//工资字符串
    /**
     * personalUserId is an int while placeId and positionId are strings, so matching them needs an
     * explicit conversion.
     */
    private int personalUserId;
    private String workTypeInfo;
    private String managerPhone;//经理电话
    private List<String> benefitsTagList;
    private String city;//职位地点城市
    private String district;//职位地点区县
    private String managerAvatar;//经理头像
    private String managerName;//经理名字
    private String placeId;
    private String positionId;
    private String salary;//工资
    /**
     * Held as a String here, whereas JobHopeBean keeps arrivePosition as an int, so moving the
     * value between them needs conversion.
     */
    private String arrivePosition;//到岗时间
    private String peopleNumberTypeInfo;
    private String timId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlaceAvatar() {
        return placeAvatar;
    }

    public void setPlaceAvatar(String placeAvatar) {
        this.placeAvatar = placeAvatar;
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

    /**
     * Returns the stored list itself, so a caller that changes the list also changes this bean.
     */
    public List<String> getBenefitsTagNameList() {
        return benefitsTagNameList;
    }

    public void setBenefitsTagNameList(List<String> benefitsTagNameList) {
        this.benefitsTagNameList = benefitsTagNameList;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public boolean isBeRead() {
        return beRead;
    }

    public void setBeRead(boolean beRead) {
        this.beRead = beRead;
    }

    public String getResumeSnapshotId() {
        return resumeSnapshotId;
    }

    public void setResumeSnapshotId(String resumeSnapshotId) {
        this.resumeSnapshotId = resumeSnapshotId;
    }

    public String getResumeDate() {
        return resumeDate;
    }

    public void setResumeDate(String resumeDate) {
        this.resumeDate = resumeDate;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getCommDate() {
        return commDate;
    }

    public void setCommDate(String commDate) {
        this.commDate = commDate;
    }

    public String getPeopleNumberStr() {
        return peopleNumberStr;
    }

    public void setPeopleNumberStr(String peopleNumberStr) {
        this.peopleNumberStr = peopleNumberStr;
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

    public String getSalaryStr() {
        return salaryStr;
    }

    public void setSalaryStr(String salaryStr) {
        this.salaryStr = salaryStr;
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

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public List<String> getBenefitsTagList() {
        return benefitsTagList;
    }

    public void setBenefitsTagList(List<String> benefitsTagList) {
        this.benefitsTagList = benefitsTagList;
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

    public String getArrivePosition() {
        return arrivePosition;
    }

    public void setArrivePosition(String arrivePosition) {
        this.arrivePosition = arrivePosition;
    }

    public String getPeopleNumberTypeInfo() {
        return peopleNumberTypeInfo;
    }

    public void setPeopleNumberTypeInfo(String peopleNumberTypeInfo) {
        this.peopleNumberTypeInfo = peopleNumberTypeInfo;
    }
}
