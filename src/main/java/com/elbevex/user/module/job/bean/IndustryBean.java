/*
 * Describes one industry entry of the kind FilterBaseBean lists. It carries single-check, checked
 * and position flags, an id and a name, and a nested list of JobFilterBean positions. It also has
 * a city name and code with separate lists of district names and codes. Being Parcelable, it moves
 * ten values through its Parcel constructor and writeToParcel in one fixed order, with the three
 * flags as bytes first. Fields are declared both above and below the methods, but only the parcel
 * order matters when changing it.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndustryBean implements Parcelable {

    /**
     * singleCheck : false
     * industryId : 9
     * isChecked : false
     * industryName : 财经/金融服务
     */

    private boolean singleCheck;
    /**
     * The accessors for this field are isChecked and setChecked; setChecked takes a parameter
     * named checked and stores it here.
     */
    private boolean isChecked;
    private String industryName;

    /**
     * Reads singleCheck, isPosition, isChecked, industryName, industryId, positionList, cityName,
     * cityCode, districtName and districtCode. This is exactly the write order, so inserting a
     * field means adding it at the same place on both sides.
     */
    protected IndustryBean(Parcel in) {
        singleCheck = in.readByte() != 0;
        isPosition = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        industryName = in.readString();
        industryId = in.readInt();
        // Relies on JobFilterBean being Parcelable with its own CREATOR; a null positionList comes
        // back as null.
        positionList = in.createTypedArrayList(JobFilterBean.CREATOR);
        cityName = in.readString();
        cityCode = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so either
        // district list can come back null. Nothing checks that the two lists have the same
        // length.
        districtName = in.createStringArrayList();
        districtCode = in.createStringArrayList();
    }

    public static final Creator<IndustryBean> CREATOR = new Creator<IndustryBean>() {
        @Override
        public IndustryBean createFromParcel(Parcel in) {
            return new IndustryBean(in);
        }

        @Override
        public IndustryBean[] newArray(int size) {
            return new IndustryBean[size];
        }
    };

    public boolean isSingleCheck() {
        return singleCheck;
    }

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    public boolean isPosition() {
        return isPosition;
    }

    /**
     * Writes the isPosition field; the accessor names drop the is prefix, so isPosition() and
     * setPosition pair up.
     */
    public void setPosition(boolean position) {
        isPosition = position;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public List<JobFilterBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<JobFilterBean> positionList) {
        this.positionList = positionList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<String> getDistrictName() {
        return districtName;
    }

    public void setDistrictName(List<String> districtName) {
        this.districtName = districtName;
    }

    public List<String> getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(List<String> districtCode) {
        this.districtCode = districtCode;
    }

    /**
     * These fields are declared after the methods but are still parceled, in second and fifth to
     * tenth place.
     */
    private boolean isPosition;
    private int industryId;
    private List<JobFilterBean> positionList;
    private String cityName;
    private String cityCode;
    private List<String> districtName;
    private List<String> districtCode;

    /**
     * Leaves all three flags false, industryId 0 and every string and list null.
     */
    public IndustryBean(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten values in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (singleCheck ? 1 : 0));
        dest.writeByte((byte) (isPosition ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(industryName);
        dest.writeInt(industryId);
        dest.writeTypedList(positionList);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeStringList(districtName);
        dest.writeStringList(districtCode);
    }
}
