/*
 * Wraps a LatestVersionBean in androidInfo, which stays null until set. The class has no other
 * fields or logic.
 */
package com.elbevex.user.module.bean;

public class VersionBean {

    private LatestVersionBean androidInfo;

    public LatestVersionBean getAndroidInfo() {
        return androidInfo;
    }

    public void setAndroidInfo(LatestVersionBean androidInfo) {
        this.androidInfo = androidInfo;
    }
}
