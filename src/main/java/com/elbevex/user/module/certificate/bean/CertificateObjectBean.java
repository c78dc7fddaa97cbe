/*
 * Holds one certificate's display and exam data in private fields, each read and written only
 * through its own getter and setter. No setter validates or transforms its argument, so anything
 * passed in, including null strings, is stored and returned unchanged.
 */
package com.elbevex.user.module.certificate.bean;

public class CertificateObjectBean {
    private String contentTitle;
    private String contentDesc;
    /**
     * The three URL fields are stored as given, with no check of format or scheme.
     */
    private String certEgCoverUrl;
    private String certEgLevelUrl;
    private String certEgPersonalUrl;
    /**
     * A plain int with no range check. It reads 0 until setCertExamStatus is called, so 0 cannot
     * be told apart from an unset value.
     */
    private int certExamStatus;
    /**
     * certId and examId are separate strings, and nothing here links one to the other or checks
     * them against each other.
     */
    private String certId;
    /**
     * Like certExamStatus, this int defaults to 0 and accepts any value.
     */
    private int certJobType;
    private String certName;
    private String examId;
    private String introduction;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getCertEgCoverUrl() {
        return certEgCoverUrl;
    }

    public void setCertEgCoverUrl(String certEgCoverUrl) {
        this.certEgCoverUrl = certEgCoverUrl;
    }

    public String getCertEgLevelUrl() {
        return certEgLevelUrl;
    }

    public void setCertEgLevelUrl(String certEgLevelUrl) {
        this.certEgLevelUrl = certEgLevelUrl;
    }

    public String getCertEgPersonalUrl() {
        return certEgPersonalUrl;
    }

    public void setCertEgPersonalUrl(String certEgPersonalUrl) {
        this.certEgPersonalUrl = certEgPersonalUrl;
    }

    public int getCertExamStatus() {
        return certExamStatus;
    }

    public void setCertExamStatus(int certExamStatus) {
        this.certExamStatus = certExamStatus;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public int getCertJobType() {
        return certJobType;
    }

    public void setCertJobType(int certJobType) {
        this.certJobType = certJobType;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
