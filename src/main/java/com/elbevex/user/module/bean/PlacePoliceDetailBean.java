/*
 * Holds the data of one place alarm record: type, urgency and treatment codes beside their text
 * forms, flags for casualties and presence, contact fields and two lists of photo strings. It is a
 * plain holder with getters and setters. Nothing validates values or keeps a code in step with its
 * text.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class PlacePoliceDetailBean {
    /**
     * This text form is stored apart from the int alarmType. Setting one does not update the
     * other, so callers set both when both are shown.
     */
    private String alarmTypeInfo;

    public String getAlarmTypeInfo() {
        return alarmTypeInfo;
    }

    public void setAlarmTypeInfo(String alarmTypeInfo) {
        this.alarmTypeInfo = alarmTypeInfo;
    }

    /**
     * Returns only the stored text; it is not derived from treatmentResult.
     */
    public String getTreatmentResultInfo() {
        return treatmentResultInfo;
    }

    public void setTreatmentResultInfo(String treatmentResultInfo) {
        this.treatmentResultInfo = treatmentResultInfo;
    }

    /**
     * Returns only the stored text; it is not derived from urgencyType.
     */
    public String getUrgencyTypeInfo() {
        return urgencyTypeInfo;
    }

    public void setUrgencyTypeInfo(String urgencyTypeInfo) {
        this.urgencyTypeInfo = urgencyTypeInfo;
    }

    /**
     * These two text fields are declared below their accessors. Java allows this, because field
     * position inside a class does not affect access from methods.
     */
    private String treatmentResultInfo;
    private String urgencyTypeInfo;

    /**
     * actualCasualties and casualties are separate flags. Each is false until set, and nothing
     * here links one to the other.
     */
    private boolean actualCasualties;
    private String alarmDesc;
    /**
     * alarmType, status, treatmentResult and urgencyType are bare ints that start at 0. This class
     * gives them no meaning or range.
     */
    private int alarmType;
    private boolean casualties;
    private String jurisdictionUnit;
    private boolean onsite;
    private String placePhone;
    private String placeResponsible;
    private int status;
    private String treatmentRemark;
    private int treatmentResult;
    /**
     * Held as text and never parsed here, so any format passes through unchanged.
     */
    private String treatmentTime;
    private int urgencyType;
    /**
     * Both photo lists are null until set. Their getters return the stored list itself, so edits
     * made through them change this bean.
     */
    private List<String> actualPhotos;
    private List<String> alarmPhotos;

    public boolean isActualCasualties() {
        return actualCasualties;
    }

    public void setActualCasualties(boolean actualCasualties) {
        this.actualCasualties = actualCasualties;
    }

    public List<String> getActualPhotos() {
        return actualPhotos;
    }

    public void setActualPhotos(List<String> actualPhotos) {
        this.actualPhotos = actualPhotos;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public List<String> getAlarmPhotos() {
        return alarmPhotos;
    }

    public void setAlarmPhotos(List<String> alarmPhotos) {
        this.alarmPhotos = alarmPhotos;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public boolean isCasualties() {
        return casualties;
    }

    public void setCasualties(boolean casualties) {
        this.casualties = casualties;
    }

    public String getJurisdictionUnit() {
        return jurisdictionUnit;
    }

    public void setJurisdictionUnit(String jurisdictionUnit) {
        this.jurisdictionUnit = jurisdictionUnit;
    }

    public boolean isOnsite() {
        return onsite;
    }

    public void setOnsite(boolean onsite) {
        this.onsite = onsite;
    }

    public String getPlacePhone() {
        return placePhone;
    }

    public void setPlacePhone(String placePhone) {
        this.placePhone = placePhone;
    }

    public String getPlaceResponsible() {
        return placeResponsible;
    }

    public void setPlaceResponsible(String placeResponsible) {
        this.placeResponsible = placeResponsible;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTreatmentRemark() {
        return treatmentRemark;
    }

    public void setTreatmentRemark(String treatmentRemark) {
        this.treatmentRemark = treatmentRemark;
    }

    public int getTreatmentResult() {
        return treatmentResult;
    }

    public void setTreatmentResult(int treatmentResult) {
        this.treatmentResult = treatmentResult;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public int getUrgencyType() {
        return urgencyType;
    }

    public void setUrgencyType(int urgencyType) {
        this.urgencyType = urgencyType;
    }
}
