/*
 * Plain data holder for one advertise-board row with no logic. AdvertiseBoardStrategy reads avatar
 * and positionName for every status, then one of commDate, resumeDate or favoriteDate by status.
 * Status 4 also uses personalUserName, salaryInfo and arrivePositionInfo; other statuses use
 * realName, salary and arrivePosition.
 */
package com.elbevex.user.module.advertise.bean;

public class AdvertiseBean {
    private String avatar;
    /**
     * Shown as the row time when the board status is 2.
     */
    private String commDate;
    /**
     * Shown as the row time when the board status is 4.
     */
    private String favoriteDate;
    /**
     * Used instead of realName when the board status is 4.
     */
    private String personalUserName;
    private String positionName;
    /**
     * Salary text for status 4, joined by one space with arrivePositionInfo in the description
     * line.
     */
    private String salaryInfo;
    /**
     * Shown as the row time when the board status is 3.
     */
    private String resumeDate;
    private String resumeSnapshotId;
    /**
     * Name shown for every board status except 4.
     */
    private String realName;
    private String arrivePosition;
    private String arrivePositionInfo;
    private int personalUserId;
    /**
     * Salary text for statuses other than 4; string concatenation prints a null value as "null".
     */
    private String salary;
    private String timId;

    public String getResumeDate() {
        return resumeDate;
    }

    public void setResumeDate(String resumeDate) {
        this.resumeDate = resumeDate;
    }

    public String getCommDate() {
        return commDate;
    }

    public void setCommDate(String commDate) {
        this.commDate = commDate;
    }

    public String getTimId() {
        return timId;
    }

    public void setTimId(String timId) {
        this.timId = timId;
    }

    public int getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(int personalUserId) {
        this.personalUserId = personalUserId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getArrivePositionInfo() {
        return arrivePositionInfo;
    }

    public void setArrivePositionInfo(String arrivePositionInfo) {
        this.arrivePositionInfo = arrivePositionInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFavoriteDate() {
        return favoriteDate;
    }

    public void setFavoriteDate(String favoriteDate) {
        this.favoriteDate = favoriteDate;
    }

    public String getPersonalUserName() {
        return personalUserName;
    }

    public void setPersonalUserName(String personalUserName) {
        this.personalUserName = personalUserName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalaryInfo() {
        return salaryInfo;
    }

    public void setSalaryInfo(String salaryInfo) {
        this.salaryInfo = salaryInfo;
    }

    public String getResumeSnapshotId() {
        return resumeSnapshotId;
    }

    public void setResumeSnapshotId(String resumeSnapshotId) {
        this.resumeSnapshotId = resumeSnapshotId;
    }
}
