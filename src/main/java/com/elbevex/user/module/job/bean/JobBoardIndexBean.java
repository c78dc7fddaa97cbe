/*
 * Holds five counts kept as strings, together with an avatar, a real name, a place name and an
 * edited flag. There are plain getters and setters only: no parceling, no parsing and no checks,
 * and every field is null or false until set.
 */
package com.elbevex.user.module.job.bean;

public class JobBoardIndexBean {

    /**
     * commNum : 0
     * deliverResumeNum : 6
     * edited : true
     * favoriteNum : 0
     * positionNUm : 3
     * receiveResumeNum : 34
     */

    private String avatar;
    /**
     * All five counts are strings, for example "34", so any arithmetic must parse them first and
     * must handle null when a count was never set.
     */
    private String commNum;
    private String deliverResumeNum;
    /**
     * This is the only non-string field, and it stays false until setEdited runs.
     */
    private boolean edited;
    private String favoriteNum;
    private String placeName;
    /**
     * The accessors keep the same spelling, getPositionNUm and setPositionNUm.
     */
    private String positionNUm;
    private String receiveResumeNum;
    private String realName;

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPositionNUm() {
        return positionNUm;
    }

    public void setPositionNUm(String positionNUm) {
        this.positionNUm = positionNUm;
    }

    public String getReceiveResumeNum() {
        return receiveResumeNum;
    }

    public void setReceiveResumeNum(String receiveResumeNum) {
        this.receiveResumeNum = receiveResumeNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommNum() {
        return commNum;
    }

    public void setCommNum(String commNum) {
        this.commNum = commNum;
    }

    public String getDeliverResumeNum() {
        return deliverResumeNum;
    }

    public void setDeliverResumeNum(String deliverResumeNum) {
        this.deliverResumeNum = deliverResumeNum;
    }

    public String getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(String favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
