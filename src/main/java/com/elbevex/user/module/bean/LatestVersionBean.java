/*
 * Carries update information as plain fields: a flag, numeric version values and text for display,
 * with getters and setters and no checks. Nothing here compares versions. version and
 * reviewVersion are ints, while versionStr and versionSize are held as text and never parsed.
 */
package com.elbevex.user.module.bean;

public class LatestVersionBean {

    /**
     * isForce returns false unless setForce(true) was called on this bean.
     */
    private boolean force;
    private int reviewVersion;
    /**
     * Kept as a plain string; nothing here checks its form.
     */
    private String updateUrl;
    private int version;
    private String versionDesc;
    private String versionSize;
    private String versionStr;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getReviewVersion() {
        return reviewVersion;
    }

    public void setReviewVersion(int reviewVersion) {
        this.reviewVersion = reviewVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
