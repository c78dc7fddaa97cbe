/*
 * Carries one person's CV details as a mutable bean that Android can pass between components as a
 * Parcelable. The details are personal data, job wishes, salary and location, lists of work,
 * education and certificate entries, and invitation and saved flags. The Parcel constructor and
 * writeToParcel must handle the same 35 values in the same order. CREATOR is what the framework
 * calls to rebuild an instance from a parcel. Nested lists travel through the CREATOR of WorkBean,
 * EduBean and MineSkillBean, so those types must stay Parcelable. Getters and setters do no
 * checking and hand out the stored references directly.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevex.user.module.company.bean.MineSkillBean;

import java.util.List;

/**
 * No field has an initializer, so a new instance starts with null strings and lists, 0 for every
 * int and false for every flag.
 */
public class CVDetailBean implements Parcelable {

    private String advantage;
    /**
     * Goes into the parcel as a single byte, 1 for true and 0 for false, the same way as edited,
     * resumeInvited and collected.
     */
    private boolean fullTimeJob;
    private String fullTimeJobInfo;
    private boolean edited;
    private String avatar;
    private String realName;
    private String phone;
    private String positionName;
    private int positionTypeId;
    private int salaryType;
    private String salaryInfo;
    private String workCity;
    private String workDistrict;
    private int arrivePositionType;
    private String arrivePositionInfo;
    private String workYear;
    /**
     * Parceled with WorkBean.CREATOR. A null list is written as a null marker and read back as
     * null, while an empty list comes back as a new empty list.
     */
    private List<WorkBean> workList;
    private List<EduBean> eduList;
    /**
     * certs and certList are separate lists of the same type. Each is parceled on its own, certs
     * first, and neither is ever filled from the other.
     */
    private List<MineSkillBean> certs;
    private List<MineSkillBean> certList;
    private int gender;
    private String birthday;
    private String genderStr;
    private String workDate;

    /**
     * Used by callers that fill the bean through setters; every field keeps its default until set.
     */
    public CVDetailBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, value by value in the same sequence. If one
     * read is moved, added or dropped, every later value lands in the wrong field or is read as
     * the wrong type.
     */
    protected CVDetailBean(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so a true flag written
        // as 1 comes back as true.
        fullTimeJob = in.readByte() != 0;
        fullTimeJobInfo = in.readString();
        edited = in.readByte() != 0;
        avatar = in.readString();
        realName = in.readString();
        phone = in.readString();
        positionName = in.readString();
        positionTypeId = in.readInt();
        salaryType = in.readInt();
        salaryInfo = in.readString();
        workCity = in.readString();
        workDistrict = in.readString();
        arrivePositionType = in.readInt();
        arrivePositionInfo = in.readString();
        advantage = in.readString();
        workYear = in.readString();
        // The CREATOR passed here must belong to the same element type that writeTypedList wrote,
        // or the entries are rebuilt from the wrong layout.
        workList = in.createTypedArrayList(WorkBean.CREATOR);
        eduList = in.createTypedArrayList(EduBean.CREATOR);
        certs = in.createTypedArrayList(MineSkillBean.CREATOR);
        certList = in.createTypedArrayList(MineSkillBean.CREATOR);
        gender = in.readInt();
        birthday = in.readString();
        genderStr = in.readString();
        workDate = in.readString();
        // These fields are declared further down the class but are read here all the same. Only
        // their place in the sequence matters, and it mirrors writeToParcel statement for
        // statement.
        workCityCode = in.readString();
        workDistrictCode = in.readString();
        arrivePosition = in.readString();
        city = in.readString();
        district = in.readString();
        salary = in.readString();
        resumeInvited = in.readByte() != 0;
        collected = in.readByte() != 0;
        personalUserId = in.readInt();
        ageInfo = in.readString();
        salaryTypeInfo = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; the framework looks up this static field
     * by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<CVDetailBean> CREATOR = new Creator<CVDetailBean>() {
        @Override
        public CVDetailBean createFromParcel(Parcel in) {
            return new CVDetailBean(in);
        }

        @Override
        public CVDetailBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CVDetailBean[size];
        }
    };

    public String getSalaryTypeInfo() {
        return salaryTypeInfo;
    }

    public void setSalaryTypeInfo(String salaryTypeInfo) {
        this.salaryTypeInfo = salaryTypeInfo;
    }

    /**
     * These fields sit between methods but are parceled like the rest. ageInfo and salaryTypeInfo
     * are the last two values in the parcel, after personalUserId.
     */
    private String ageInfo;
    private String salaryTypeInfo;
    private String district;

    private String workCityCode;
    private String workDistrictCode;
    private String arrivePosition;
    private String city;

    private String salary;
    /**
     * Written as a byte right after salary, and followed by collected and personalUserId.
     */
    private boolean resumeInvited;//是否面试邀请

    public String getAgeInfo() {
        return ageInfo;
    }

    public void setAgeInfo(String ageInfo) {
        this.ageInfo = ageInfo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public void setGenderStr(String genderStr) {
        this.genderStr = genderStr;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public List<WorkBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorkBean> workList) {
        this.workList = workList;
    }

    public List<EduBean> getEduList() {
        return eduList;
    }

    public void setEduList(List<EduBean> eduList) {
        this.eduList = eduList;
    }

    public List<MineSkillBean> getCerts() {
        return certs;
    }

    public void setCerts(List<MineSkillBean> certs) {
        this.certs = certs;
    }

    public String getFullTimeJobInfo() {
        return fullTimeJobInfo;
    }

    public void setFullTimeJobInfo(String fullTimeJobInfo) {
        this.fullTimeJobInfo = fullTimeJobInfo;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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


    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(int positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryInfo() {
        return salaryInfo;
    }

    public void setSalaryInfo(String salaryInfo) {
        this.salaryInfo = salaryInfo;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }

    public void setWorkDistrict(String workDistrict) {
        this.workDistrict = workDistrict;
    }

    public int getArrivePositionType() {
        return arrivePositionType;
    }

    public void setArrivePositionType(int arrivePositionType) {
        this.arrivePositionType = arrivePositionType;
    }

    public String getArrivePositionInfo() {
        return arrivePositionInfo;
    }

    public void setArrivePositionInfo(String arrivePositionInfo) {
        this.arrivePositionInfo = arrivePositionInfo;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }


    public String getWorkCityCode() {
        return workCityCode;
    }

    public void setWorkCityCode(String workCityCode) {
        this.workCityCode = workCityCode;
    }

    public String getWorkDistrictCode() {
        return workDistrictCode;
    }

    public void setWorkDistrictCode(String workDistrictCode) {
        this.workDistrictCode = workDistrictCode;
    }

    public String getArrivePosition() {
        return arrivePosition;
    }

    public void setArrivePosition(String arrivePosition) {
        this.arrivePosition = arrivePosition;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public boolean isResumeInvited() {
        return resumeInvited;
    }

    public void setResumeInvited(boolean resumeInvited) {
        this.resumeInvited = resumeInvited;
    }

    /**
     * Parceled as a byte, and personalUserId follows as an int; the no-arg constructor leaves it
     * 0.
     */
    private boolean collected;//是否已收藏
    private int personalUserId;

    public boolean isCollected() {
        return collected;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 35 fields in the order the Parcel constructor reads them. For example, edited is
     * the third value, written as the byte 1 or 0 after the fullTimeJobInfo string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fullTimeJob ? 1 : 0));
        dest.writeString(fullTimeJobInfo);
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(realName);
        dest.writeString(phone);
        dest.writeString(positionName);
        dest.writeInt(positionTypeId);
        dest.writeInt(salaryType);
        dest.writeString(salaryInfo);
        dest.writeString(workCity);
        dest.writeString(workDistrict);
        dest.writeInt(arrivePositionType);
        dest.writeString(arrivePositionInfo);
        dest.writeString(advantage);
        dest.writeString(workYear);
        // writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
        // into null.
        dest.writeTypedList(workList);
        dest.writeTypedList(eduList);
        dest.writeTypedList(certs);
        dest.writeTypedList(certList);
        dest.writeInt(gender);
        dest.writeString(birthday);
        dest.writeString(genderStr);
        dest.writeString(workDate);
        dest.writeString(workCityCode);
        dest.writeString(workDistrictCode);
        dest.writeString(arrivePosition);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(salary);
        dest.writeByte((byte) (resumeInvited ? 1 : 0));
        dest.writeByte((byte) (collected ? 1 : 0));
        dest.writeInt(personalUserId);
        dest.writeString(ageInfo);
        dest.writeString(salaryTypeInfo);
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(int personalUserId) {
        this.personalUserId = personalUserId;
    }

    public List<MineSkillBean> getCertList() {
        return certList;
    }

    public void setCertList(List<MineSkillBean> certList) {
        this.certList = certList;
    }

    public boolean isFullTimeJob() {
        return fullTimeJob;
    }

    public void setFullTimeJob(boolean fullTimeJob) {
        this.fullTimeJob = fullTimeJob;
    }

    /**
     * Lists all 35 fields, with strings in single quotes, so a null advantage prints as
     * advantage='null'. Nested lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "CVDetailBean{" +
                "advantage='" + advantage + '\'' +
                ", fullTimeJob=" + fullTimeJob +
                ", fullTimeJobInfo='" + fullTimeJobInfo + '\'' +
                ", edited=" + edited +
                ", avatar='" + avatar + '\'' +
                ", realName='" + realName + '\'' +
                ", phone='" + phone + '\'' +
                ", positionName='" + positionName + '\'' +
                ", positionTypeId=" + positionTypeId +
                ", salaryType=" + salaryType +
                ", salaryInfo='" + salaryInfo + '\'' +
                ", workCity='" + workCity + '\'' +
                ", workDistrict='" + workDistrict + '\'' +
                ", arrivePositionType=" + arrivePositionType +
                ", arrivePositionInfo='" + arrivePositionInfo + '\'' +
                ", workYear='" + workYear + '\'' +
                ", workList=" + workList +
                ", eduList=" + eduList +
                ", certs=" + certs +
                ", certList=" + certList +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", genderStr='" + genderStr + '\'' +
                ", workDate='" + workDate + '\'' +
                ", workCityCode='" + workCityCode + '\'' +
                ", workDistrictCode='" + workDistrictCode + '\'' +
                ", arrivePosition='" + arrivePosition + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", salary='" + salary + '\'' +
                ", resumeInvited=" + resumeInvited +
                ", collected=" + collected +
                ", personalUserId=" + personalUserId +
                ", ageInfo='" + ageInfo + '\'' +
                ", salaryTypeInfo='" + salaryTypeInfo + '\'' +
                '}';
    }
}
