/*
 * Holds one work-experience entry (company, position, start and end dates, work content and two
 * ids) and passes it between Android components as a Parcelable. A Parcel stores values in
 * sequence with no field names. The Parcel constructor must therefore read the seven fields in
 * exactly the order and types that writeToParcel writes them. CREATOR is what Android uses to
 * rebuild instances from that stream.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 工作经历
 */
public class WorkBean implements Parcelable {
    private String companyName;         //公司名称
    private String endDate;          //结束时间
    private String positionName;     //公司职位
    private int positionTypeId;      //职位类别
    private String resumeWorkId;
    private String startDate;        //开始时间
    private String workContent;      //工作内容

    public WorkBean() {
    }

    /**
     * Mirrors writeToParcel field by field. If a field is moved or added on one side only, every
     * later value shifts; for example, the string written for resumeWorkId would be read into
     * positionTypeId's int slot.
     */
    protected WorkBean(Parcel in) {
        companyName = in.readString();
        endDate = in.readString();
        positionName = in.readString();
        positionTypeId = in.readInt();
        resumeWorkId = in.readString();
        startDate = in.readString();
        workContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeString(endDate);
        dest.writeString(positionName);
        // positionTypeId is the only int, so writeInt here must stay matched with the readInt in
        // the Parcel constructor.
        dest.writeInt(positionTypeId);
        dest.writeString(resumeWorkId);
        dest.writeString(startDate);
        dest.writeString(workContent);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable classes must expose a public static CREATOR. newArray only allocates a typed
     * array with null slots.
     */
    public static final Creator<WorkBean> CREATOR = new Creator<WorkBean>() {
        @Override
        public WorkBean createFromParcel(Parcel in) {
            return new WorkBean(in);
        }

        @Override
        public WorkBean[] newArray(int size) {
            return new WorkBean[size];
        }
    };

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getResumeWorkId() {
        return resumeWorkId;
    }

    public void setResumeWorkId(String resumeWorkId) {
        this.resumeWorkId = resumeWorkId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
