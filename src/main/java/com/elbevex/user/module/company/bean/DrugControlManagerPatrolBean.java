package com.elbevex.user.module.company.bean;

/**
 * An anti-drug contact or patrol officer of the place: name, phone, the user behind it and the
 * picture of the approval form.
 */
public class DrugControlManagerPatrolBean {
    private String userId;
    private String realName;
    private String phone;
    private String approvalFormUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getApprovalFormUrl() {
        return approvalFormUrl;
    }

    public void setApprovalFormUrl(String approvalFormUrl) {
        this.approvalFormUrl = approvalFormUrl;
    }
}
