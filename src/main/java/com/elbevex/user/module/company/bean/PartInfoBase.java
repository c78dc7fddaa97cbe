/*
 * Wraps a place name with its department list. The list is returned as stored and is null, not
 * empty, when absent.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

/**
 * The departments of a place (getPartList).
 */
public class PartInfoBase {
    private String placeName;
    private List<PartInfoBean> list;

    public String getPlaceName() {
        return placeName;
    }

    public List<PartInfoBean> getList() {
        return list;
    }
}
