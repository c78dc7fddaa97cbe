/*
 * Holds one education entry as a Parcelable, so it can travel inside CVDetailBean's eduList. The
 * entry has level text and a type code, a type description, a major, a school and an id. The
 * Parcel constructor and writeToParcel exchange six values in one matching order.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EduBean implements Parcelable {

    /**
     * eduBgInfo : 小学
     * eduBgType : 1
     * major : 同样
     * resumeEduId : 1
     * school : 学校
     */

    private String eduBgInfo;
    private int eduBgType;
    private String major;
    private int resumeEduId;
    private String school;
    /**
     * Declared last but parceled third, right after eduBgType; both sides must agree on the parcel
     * order, not on the declaration order.
     */
    private String eduBgTypeInfo;

    /**
     * Reads two ints and four strings in the same order that writeToParcel writes them. Swapping
     * two reads would mix a string with an int and shift every later value.
     */
    protected EduBean(Parcel in) {
        eduBgInfo = in.readString();
        eduBgType = in.readInt();
        eduBgTypeInfo = in.readString();
        major = in.readString();
        resumeEduId = in.readInt();
        school = in.readString();
    }

    public static final Creator<EduBean> CREATOR = new Creator<EduBean>() {
        @Override
        public EduBean createFromParcel(Parcel in) {
            return new EduBean(in);
        }

        @Override
        public EduBean[] newArray(int size) {
            return new EduBean[size];
        }
    };

    public String getEduBgTypeInfo() {
        return eduBgTypeInfo;
    }

    public void setEduBgTypeInfo(String eduBgTypeInfo) {
        this.eduBgTypeInfo = eduBgTypeInfo;
    }

    /**
     * Leaves every string null and both ints 0 for callers that fill the entry through setters.
     */
    public EduBean() {

    }

    public String getEduBgInfo() {
        return eduBgInfo;
    }

    public void setEduBgInfo(String eduBgInfo) {
        this.eduBgInfo = eduBgInfo;
    }

    public int getEduBgType() {
        return eduBgType;
    }

    public void setEduBgType(int eduBgType) {
        this.eduBgType = eduBgType;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getResumeEduId() {
        return resumeEduId;
    }

    public void setResumeEduId(int resumeEduId) {
        this.resumeEduId = resumeEduId;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor; a change on one side needs the same change on
     * the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eduBgInfo);
        dest.writeInt(eduBgType);
        dest.writeString(eduBgTypeInfo);
        dest.writeString(major);
        dest.writeInt(resumeEduId);
        dest.writeString(school);
    }
}
