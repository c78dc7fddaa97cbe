/*
 * Describes one exam registration as strings and ints, exposed through getter and setter pairs
 * that store and return values unchanged. Dates are kept as raw strings, so no parsing or format
 * check happens here. Any ordering or comparison of dates is left to the caller.
 */
package com.elbevex.user.module.certificate.bean;

public class MyRegistrationBean {
    private String certJobId;
    private String certName;
    private String examDate;
    private String examId;
    /**
     * jobType, passStatus and status are unbounded ints that default to 0 when never set, so 0
     * also stands for missing data.
     */
    private int jobType;
    private int passStatus;
    private String signupDate;
    private int status;
    /**
     * examInfo has its accessors first in the class but otherwise behaves like the other string
     * fields.
     */
    private String examInfo;

    public String getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(String examInfo) {
        this.examInfo = examInfo;
    }

    public String getCertJobId() {
        return certJobId;
    }

    public void setCertJobId(String certJobId) {
        this.certJobId = certJobId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(int passStatus) {
        this.passStatus = passStatus;
    }

    public String getSignupDate() {
        return signupDate;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
