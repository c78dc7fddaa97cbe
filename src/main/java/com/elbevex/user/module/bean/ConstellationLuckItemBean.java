package com.elbevex.user.module.bean;

/**
 * One luck paragraph: title, text and the title colour (a color resource id).
 */
public class ConstellationLuckItemBean {
    private String title;
    private String content;
    private int titleColor;

    public ConstellationLuckItemBean() {
    }

    public ConstellationLuckItemBean(String title, String content, int titleColor) {
        this.title = title;
        this.content = content;
        this.titleColor = titleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
