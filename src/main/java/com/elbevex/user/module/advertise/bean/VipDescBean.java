package com.elbevex.user.module.advertise.bean;

/**
 * A rights description row (built locally), also the complaint notice text (getReportDesc).
 */
public class VipDescBean {
    private int id;
    private String title;
    private String content;

    public VipDescBean() {
    }

    public VipDescBean(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
