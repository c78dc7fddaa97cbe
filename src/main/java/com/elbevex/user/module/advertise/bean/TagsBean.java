package com.elbevex.user.module.advertise.bean;

/**
 * Tag of a recruiter board position; AdvertiseBoardJobBean holds a list of them.
 */
public class TagsBean {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
