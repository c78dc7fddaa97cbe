/*
 * The title and text can be set only through the two-argument constructor; the no-argument one
 * leaves both null.
 */
package com.elbevex.user.module.bean;

/**
 * One paragraph of a constellation match: title and text.
 */
public class ConstellationMatchDetailBean {
    private String title;
    private String content;

    public ConstellationMatchDetailBean() {
    }

    public ConstellationMatchDetailBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
