package com.elbevex.user.module.income.bean;

/**
 * Links of the account opening / e-sign flows: url (e-sign), openUrl (open the account) and
 * authUrl (authorise it).
 */
public class OpenInfoBean {
    private String url;
    private String openUrl;
    private String authUrl;

    public String getUrl() {
        return url;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }
}
