package com.elbevex.user.module.job.bean;

/**
 * A search suggestion: the keyword searched when it is tapped.
 */
public class SearchAutoBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
