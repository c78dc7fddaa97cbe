/*
 * Keeps three separate unread counts as ints with getters and setters. No total is computed, and
 * the setters store any int value exactly as given.
 */
package com.elbevex.user.module.bean;

public class UnreadNumBean {

    /**
     * Each count starts at 0 on a new bean, so a count that was never set reads as zero.
     */
    private int positionUnreadNum;
    private int resumeUnreadNum;
    private int systemUnreadNum;

    public int getPositionUnreadNum() {
        return positionUnreadNum;
    }

    public void setPositionUnreadNum(int positionUnreadNum) {
        this.positionUnreadNum = positionUnreadNum;
    }

    public int getResumeUnreadNum() {
        return resumeUnreadNum;
    }

    public void setResumeUnreadNum(int resumeUnreadNum) {
        this.resumeUnreadNum = resumeUnreadNum;
    }

    public int getSystemUnreadNum() {
        return systemUnreadNum;
    }

    public void setSystemUnreadNum(int systemUnreadNum) {
        this.systemUnreadNum = systemUnreadNum;
    }
}
