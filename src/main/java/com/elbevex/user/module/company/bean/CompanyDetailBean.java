/*
 * Groups a company's detail data: a numeric category, a personaled flag, and two nested beans for
 * enterprise info and place info. Each is exposed through plain getters and setters. The class
 * does no conversion of its own.
 */
package com.elbevex.user.module.company.bean;

public class CompanyDetailBean {
    /**
     * Left unset, catigory reads as 0 and personaled as false, so a caller cannot tell a missing
     * value from a real 0 or false.
     */
    private int catigory;
    private boolean personaled;

    private CompanyInfoDetailBean enterpriseInfoRes;
    private CompanyPlaceDetailBean enterprisePlaceRes;

    public boolean isPersonaled() {
        return personaled;
    }

    public void setPersonaled(boolean personaled) {
        this.personaled = personaled;
    }

    public int getCatigory() {
        return catigory;
    }

    public void setCatigory(int catigory) {
        this.catigory = catigory;
    }

    public CompanyInfoDetailBean getEnterpriseInfoRes() {
        return enterpriseInfoRes;
    }

    public void setEnterpriseInfoRes(CompanyInfoDetailBean enterpriseInfoRes) {
        this.enterpriseInfoRes = enterpriseInfoRes;
    }

    public CompanyPlaceDetailBean getEnterprisePlaceRes() {
        return enterprisePlaceRes;
    }

    public void setEnterprisePlaceRes(CompanyPlaceDetailBean enterprisePlaceRes) {
        this.enterprisePlaceRes = enterprisePlaceRes;
    }


}
