/*
 * Holds one job expectation record and carries it between Android components as a Parcelable.
 * Writing and reading are a matched pair: writeToParcel emits the seventeen fields in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, consumes them in
 * exactly that sequence. That sequence differs from the field declaration order, so the two
 * methods must be edited together. Everything else is plain field access with no validation.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JobHopeBean implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<JobHopeBean> CREATOR = new Creator<JobHopeBean>() {
        @Override
        public JobHopeBean createFromParcel(Parcel source) {
            return new JobHopeBean(source);
        }

        @Override
        public JobHopeBean[] newArray(int size) {
            return new JobHopeBean[size];
        }
    };
    /**
     * Unset int fields stay 0 and booleans stay false, so a bean built with the no-argument
     * constructor parcels as zeros and nulls.
     */
    private int resumeId;
    private boolean fullTimeJob;
    private int arrivePosition;
    private String arrivePositionInfo;
    private String positionName;
    private String expectationAddress;
    private int positionTypeId;
    private String salaryTypeInfo;
    private int arrivePositionType;
    private int salaryType;
    private String salary;
    private boolean enabled;
    private String expectationId;
    private String workCity;
    private String workDistrict;
    private String workDistrictCode;
    private String workCityCode;

    public JobHopeBean() {
    }

    /**
     * Reads must follow writeToParcel position for position, because Parcel values carry no names.
     * If a write were added after enabled without a matching read here, expectationAddress would
     * receive that new value and every later field would shift by one.
     */
    protected JobHopeBean(Parcel in) {
        // Any nonzero byte becomes true, which matches the 1 or 0 written for enabled.
        this.enabled = in.readByte() != 0;
        this.expectationAddress = in.readString();
        this.expectationId = in.readString();
        this.positionName = in.readString();
        this.salary = in.readString();
        this.fullTimeJob = in.readByte() != 0;
        this.salaryType = in.readInt();
        this.salaryTypeInfo = in.readString();
        this.arrivePosition = in.readInt();
        this.arrivePositionType = in.readInt();
        this.arrivePositionInfo = in.readString();
        this.positionTypeId = in.readInt();
        // The two code strings sit mid-stream while workCity and workDistrict come last, so this
        // order cannot be inferred from the declarations.
        this.workCityCode = in.readString();
        this.workDistrictCode = in.readString();
        this.resumeId = in.readInt();
        this.workCity = in.readString();
        this.workDistrict = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as a single byte, 1 for true and 0 for false, and read back as
        // nonzero.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.expectationAddress);
        dest.writeString(this.expectationId);
        dest.writeString(this.positionName);
        // writeString accepts null and readString returns it as null, so unset string fields
        // survive a round trip as null.
        dest.writeString(this.salary);
        dest.writeByte(this.fullTimeJob ? (byte) 1 : (byte) 0);
        dest.writeInt(this.salaryType);
        dest.writeString(this.salaryTypeInfo);
        dest.writeInt(this.arrivePosition);
        dest.writeInt(this.arrivePositionType);
        dest.writeString(this.arrivePositionInfo);
        dest.writeInt(this.positionTypeId);
        dest.writeString(this.workCityCode);
        dest.writeString(this.workDistrictCode);
        dest.writeInt(this.resumeId);
        dest.writeString(this.workCity);
        dest.writeString(this.workDistrict);
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    /**
     * isFullTimeJob and getFullTimeJob both read the same field and always agree.
     */
    public boolean isFullTimeJob() {
        return fullTimeJob;
    }

    public String getArrivePositionInfo() {
        return arrivePositionInfo;
    }

    public void setArrivePositionInfo(String arrivePositionInfo) {
        this.arrivePositionInfo = arrivePositionInfo;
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

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(int positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public int getArrivePosition() {
        return arrivePosition;
    }

    public void setArrivePosition(int arrivePosition) {
        this.arrivePosition = arrivePosition;
    }

    public int getArrivePositionType() {
        return arrivePositionType;
    }

    public void setArrivePositionType(int arrivePositionType) {
        this.arrivePositionType = arrivePositionType;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryTypeInfo() {
        return salaryTypeInfo;
    }

    public void setSalaryTypeInfo(String salaryTypeInfo) {
        this.salaryTypeInfo = salaryTypeInfo;
    }

    public boolean getFullTimeJob() {
        return fullTimeJob;
    }

    public void setFullTimeJob(boolean fullTimeJob) {
        this.fullTimeJob = fullTimeJob;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getExpectationAddress() {
        return expectationAddress;
    }

    public void setExpectationAddress(String expectationAddress) {
        this.expectationAddress = expectationAddress;
    }

    public String getExpectationId() {
        return expectationId;
    }

    public void setExpectationId(String expectationId) {
        this.expectationId = expectationId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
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

}
