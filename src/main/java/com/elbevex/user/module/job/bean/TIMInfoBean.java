/*
 * Carries two boolean flags and three string values with plain accessors. The flags start false
 * and the strings start null until their setters run, and nothing relates one value to another.
 */
package com.elbevex.user.module.job.bean;

public class TIMInfoBean {
    private boolean needEdit;
    private boolean needPosition;
    private String toTimId;
    private String timId;
    /**
     * Stored and returned exactly as given, with no checks or transformation in this class.
     */
    private String timSign;

    public boolean isNeedPosition() {
        return needPosition;
    }

    public void setNeedPosition(boolean needPosition) {
        this.needPosition = needPosition;
    }

    public String getTimSign() {
        return timSign;
    }

    public void setTimSign(String timSign) {
        this.timSign = timSign;
    }

    public boolean isNeedEdit() {
        return needEdit;
    }

    public void setNeedEdit(boolean needEdit) {
        this.needEdit = needEdit;
    }

    public String getToTimId() {
        return toTimId;
    }

    public void setToTimId(String toTimId) {
        this.toTimId = toTimId;
    }

    public String getTimId() {
        return timId;
    }

    public void setTimId(String timId) {
        this.timId = timId;
    }
}
