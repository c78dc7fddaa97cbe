/*
 * Holds one place's data for several screens: display fields, location as name and code pairs,
 * registration and manager data, the police contact, picture lists and room counts. Only a handful
 * of fields have setters. The rest are private with getters only, so they can only be set
 * reflectively. Since each answer fills only its own fields, any field can be absent: Strings and
 * lists then read null, ints 0 and favorited false, so callers cannot tell a missing count from a
 * real zero.
 */
package com.elbevex.user.module.company.bean;

import com.elbevex.user.module.job.bean.JobRewardBean;

import java.util.List;

/**
 * A place (the company's venue). One bean for several answers: the company home page
 * (getCompanyIndexInfo / getJobCompanyInfo), its business registration (getBusinessInfo) and the
 * place part of the company record (CompanyDetailBean.enterprisePlaceRes). Each answer fills only
 * its own fields.
 */
public class CompanyPlaceDetailBean {
    private String placeName;
    private String placeAvatar;
    private String placeIntro;
    /**
     * This and the later picture lists are returned as the stored list object, so a caller that
     * modifies one changes this bean. Each is null when absent.
     */
    private List<String> placePhotos;
    /**
     * peopleNumberType is a coded int with a setter, while peopleNumberTypeInfo is separate
     * display text. The bean never keeps the two in step, so setting the code leaves the text as
     * it was.
     */
    private int peopleNumberType;
    private String peopleNumberTypeInfo;
    private String placeCategoryInfo;
    /**
     * positionTypeId and positionTypeName are likewise independent, and the setter changes only
     * the id.
     */
    private int positionTypeId;
    private String positionTypeName;
    /**
     * Benefits come in three parallel forms: names, full tag beans and ids. The setters for the
     * bean list and the id list each replace only their own list, so a caller updating the
     * selection must set both if both are read later.
     */
    private List<String> benefitsTagNameList;
    private List<JobRewardBean> benefitsTagList;
    private List<Integer> benefitsTagIds;
    /**
     * favorited has only a reader and defaults to false when the answer omits it.
     */
    private boolean favorited;
    private int jobNum;
    /**
     * Each region level has a name and a code. Setters exist for the province, city and district
     * codes and for address, but not for the names, street or street code, so a code can change
     * without its name.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String street;
    private String streetCode;
    private String address;
    /**
     * workFullAddress, placeAddress and businessAddress are separate values. None is derived from
     * the others or from the region fields.
     */
    private String workFullAddress;
    private String placeAddress;
    private String companyName;
    private String legalName;
    private String registerTime;
    private String legalPerson;
    private String registeredCapital;
    private String registrationDate;
    private String companyType;
    private String creditCode;
    private String issueDate;
    private String businessAddress;
    private String businessScope;
    private String managerName;
    private String managerPhone;
    private String managerIdCard;
    /**
     * Opening time and business start and end times are kept as unparsed Strings, so any ordering
     * or validity check happens outside this bean.
     */
    private String openTime;
    private String businessStartTime;
    private String businessEndTime;
    private String orgName;
    private String policeUserId;
    private String policeRealName;
    private String policeUserPhone;
    private List<String> doorHeadPics;
    private List<String> innerStructurePics;
    private List<String> locationPics;
    /**
     * totalArea and floorsNumber are Strings, so no arithmetic is done on them here. The box, hall
     * and dance floor counts below are ints and read 0 when absent.
     */
    private String totalArea;
    private String floorsNumber;
    private int totalBoxNumber;
    private int lockBoxNumber;
    private int singHallNumber;
    private int danceFloorNumber;

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceAvatar() {
        return placeAvatar;
    }

    /**
     * Like the other setters here, this replaces the field without checks and accepts null.
     */
    public void setPlaceAvatar(String placeAvatar) {
        this.placeAvatar = placeAvatar;
    }

    public String getPlaceIntro() {
        return placeIntro;
    }

    public void setPlaceIntro(String placeIntro) {
        this.placeIntro = placeIntro;
    }

    public List<String> getPlacePhotos() {
        return placePhotos;
    }

    public int getPeopleNumberType() {
        return peopleNumberType;
    }

    public void setPeopleNumberType(int peopleNumberType) {
        this.peopleNumberType = peopleNumberType;
    }

    public String getPeopleNumberTypeInfo() {
        return peopleNumberTypeInfo;
    }

    public String getPlaceCategoryInfo() {
        return placeCategoryInfo;
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(int positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public String getPositionTypeName() {
        return positionTypeName;
    }

    public List<String> getBenefitsTagNameList() {
        return benefitsTagNameList;
    }

    public List<JobRewardBean> getBenefitsTagList() {
        return benefitsTagList;
    }

    public void setBenefitsTagList(List<JobRewardBean> benefitsTagList) {
        this.benefitsTagList = benefitsTagList;
    }

    public List<Integer> getBenefitsTagIds() {
        return benefitsTagIds;
    }

    public void setBenefitsTagIds(List<Integer> benefitsTagIds) {
        this.benefitsTagIds = benefitsTagIds;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public int getJobNum() {
        return jobNum;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkFullAddress() {
        return workFullAddress;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getManagerIdCard() {
        return managerIdCard;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPoliceUserId() {
        return policeUserId;
    }

    public String getPoliceRealName() {
        return policeRealName;
    }

    public String getPoliceUserPhone() {
        return policeUserPhone;
    }

    public List<String> getDoorHeadPics() {
        return doorHeadPics;
    }

    public List<String> getInnerStructurePics() {
        return innerStructurePics;
    }

    public List<String> getLocationPics() {
        return locationPics;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public String getFloorsNumber() {
        return floorsNumber;
    }

    public int getTotalBoxNumber() {
        return totalBoxNumber;
    }

    public int getLockBoxNumber() {
        return lockBoxNumber;
    }

    public int getSingHallNumber() {
        return singHallNumber;
    }

    public int getDanceFloorNumber() {
        return danceFloorNumber;
    }
}
