package com.elbevex.user.module.bean;

/**
 * One banner page: picture, title and the link opened on tap. Built locally from picture urls.
 */
public class BannerBean {
    private String id;
    private String title;
    private String picUrl;
    private String linkUrl;

    public BannerBean() {
    }

    public BannerBean(String id, String title, String picUrl, String linkUrl) {
        this.id = id;
        this.title = title;
        this.picUrl = picUrl;
        this.linkUrl = linkUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
