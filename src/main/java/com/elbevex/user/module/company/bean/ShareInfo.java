package com.elbevex.user.module.company.bean;

/**
 * WeChat mini program share of a position (sharePosition).
 */
public class ShareInfo {
    private String webpageUrl;
    private String userName;
    private String path;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
