/*
 * Holds an enterprise's anti-drug details: one agreement URL for employees and one for the place.
 * It also holds two lists of DrugControlManagerPatrolBean, contacts and patrols. Both lists use
 * the same element type, so only the field that holds an entry tells it apart. Every field is null
 * until it is set.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

public class EnterpriseDrugDetailBean {

    private String employeeAntiDrugAgreementUrl;
    private String placeAntiDrugAgreementUrl;
    private List<DrugControlManagerPatrolBean> contacts;
    private List<DrugControlManagerPatrolBean> patrols;

    public String getEmployeeAntiDrugAgreementUrl() {
        return employeeAntiDrugAgreementUrl;
    }

    public void setEmployeeAntiDrugAgreementUrl(String employeeAntiDrugAgreementUrl) {
        this.employeeAntiDrugAgreementUrl = employeeAntiDrugAgreementUrl;
    }

    public String getPlaceAntiDrugAgreementUrl() {
        return placeAntiDrugAgreementUrl;
    }

    public void setPlaceAntiDrugAgreementUrl(String placeAntiDrugAgreementUrl) {
        this.placeAntiDrugAgreementUrl = placeAntiDrugAgreementUrl;
    }

    public List<DrugControlManagerPatrolBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<DrugControlManagerPatrolBean> contacts) {
        this.contacts = contacts;
    }

    public List<DrugControlManagerPatrolBean> getPatrols() {
        return patrols;
    }

    public void setPatrols(List<DrugControlManagerPatrolBean> patrols) {
        this.patrols = patrols;
    }
}
