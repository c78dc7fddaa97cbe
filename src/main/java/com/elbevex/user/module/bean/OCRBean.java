/*
 * One flat type covers two kinds of document. address is shared by both, and the fields of the
 * other document stay null unless set, so callers read only the getters for the document they
 * scanned.
 */
package com.elbevex.user.module.bean;

/**
 * OCR result of a business licence (orgName ... address) or an ID card (name, idCardNo, address).
 */
public class OCRBean {
    private String orgName;
    private String legalPerson;
    private String operatingPeriod;
    private String registerDate;
    private String uscc;
    private String address;
    private String name;
    private String idCardNo;

    public String getOrgName() {
        return orgName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getOperatingPeriod() {
        return operatingPeriod;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getUscc() {
        return uscc;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }
}
