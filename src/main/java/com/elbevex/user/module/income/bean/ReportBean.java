/*
 * Plain data holder for one complaint. It has no setters and no filling constructor, so the fields
 * keep whatever values were put into them directly.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

/**
 * A complaint: against whom (target), its type, time, place, text and pictures.
 */
public class ReportBean {
    private String id;
    private String target;
    private String complaintTypeInfo;
    private String complaintTime;
    private String complaintLocation;
    private String content;
    /**
     * May hold any number of picture strings. It stays null if nothing fills it.
     */
    private List<String> pics;

    public String getId() {
        return id;
    }

    public String getTarget() {
        return target;
    }

    public String getComplaintTypeInfo() {
        return complaintTypeInfo;
    }

    public String getComplaintTime() {
        return complaintTime;
    }

    public String getComplaintLocation() {
        return complaintLocation;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }
}
