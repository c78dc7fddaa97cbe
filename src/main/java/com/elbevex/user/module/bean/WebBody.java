package com.elbevex.user.module.bean;

/**
 * Sticky "web" event body for WebActivity / WebChooseActivity: a url, or html text when html is set.
 */
public class WebBody {
    private String title;
    private String url;
    private boolean html;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHtml() {
        return html;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }
}
