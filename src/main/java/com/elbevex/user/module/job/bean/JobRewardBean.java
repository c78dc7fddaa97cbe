package com.elbevex.user.module.job.bean;

/**
 * A benefit tag (or an industry shown as one): tagId, tagName and the selection on screen.
 */
public class JobRewardBean {
    private int tagId;
    private String tagName;
    private boolean check;

    public JobRewardBean() {
    }

    public JobRewardBean(int tagId, String tagName, boolean check) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.check = check;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
