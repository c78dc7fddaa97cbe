/*
 * Read-only row shared by alarm reports and rectification problems, so each answer fills only some
 * fields: id or problemId, alarm and urgency text, or problem images. All fields can only be set
 * reflectively and read null, or 0 for status, when missing.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

/**
 * A place alarm report (alarm list) or a rectification problem (problem list / detail). status
 * 0 is open (待整改), 1 done.
 */
public class PlacePoliceBean {
    private String id;
    private String problemId;
    private String placeName;
    private String placeResponsible;
    private String alarmTypeInfo;
    private String urgencyTypeInfo;
    /**
     * An absent status reads 0, the same as open, so a missing value shows as open. statusInfo is
     * separate text and is not derived from status.
     */
    private int status;
    private String statusInfo;
    private String content;
    private String createTime;
    private String policeUserName;
    private List<String> problemImages;

    public String getId() {
        return id;
    }

    public String getProblemId() {
        return problemId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceResponsible() {
        return placeResponsible;
    }

    public String getAlarmTypeInfo() {
        return alarmTypeInfo;
    }

    public String getUrgencyTypeInfo() {
        return urgencyTypeInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPoliceUserName() {
        return policeUserName;
    }

    public List<String> getProblemImages() {
        return problemImages;
    }
}
