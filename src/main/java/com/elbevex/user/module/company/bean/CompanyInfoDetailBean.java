/*
 * Read-only holder for a company's registration data, its legal person's data and three picture
 * URLs. Every field is a private String with only a getter, so values can only be set
 * reflectively, and any field absent from the source stays null.
 */
package com.elbevex.user.module.company.bean;

/**
 * Enterprise part of the company record: licence and legal person's ID card pictures and data.
 */
public class CompanyInfoDetailBean {
    private String companyName;
    private String legalName;
    private String legalPhone;
    private String legalIdCard;
    private String uscc;
    private String registerTime;
    private String operatingPeriod;
    private String address;
    /**
     * The three URL fields hold addresses of pictures, not picture data. Callers must handle null
     * when a picture was never supplied.
     */
    private String licenseUrl;
    private String idCardFaceUrl;
    private String idCardEmblemUrl;

    public String getCompanyName() {
        return companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public String getUscc() {
        return uscc;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getOperatingPeriod() {
        return operatingPeriod;
    }

    public String getAddress() {
        return address;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public String getIdCardEmblemUrl() {
        return idCardEmblemUrl;
    }
}
