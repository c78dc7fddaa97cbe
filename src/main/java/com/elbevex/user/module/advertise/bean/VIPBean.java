package com.elbevex.user.module.advertise.bean;

import java.util.List;

/**
 * Recruiter package info (getVIPInfo / getVIPInfo1). An endpoint that does not send a
 * field leaves it at its default.
 */
public class VIPBean {
    private String avatar;
    private String name;
    private String hrExpireDate;
    private String expireTime;
    private int pinnedCount;
    private List<VIPSKUBean> packageList;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getHrExpireDate() {
        return hrExpireDate;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getPinnedCount() {
        return pinnedCount;
    }

    public List<VIPSKUBean> getPackageList() {
        return packageList;
    }
}
