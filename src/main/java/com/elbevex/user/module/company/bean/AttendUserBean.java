/*
 * Carries one attendance place's employee data as a Parcelable: the place name, employees grouped
 * by department in list, and employees with no department in noDeptList. The Parcel constructor
 * reads the three fields in the same order that writeToParcel writes them. A new field must go at
 * the same position on both sides.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttendUserBean implements Parcelable {
    private String placeName;//地址名称
    /**
     * Department groups, each bound as one outer row by WorkAttendanceUserAdapter.
     */
    private List<WorkAttendanceUserBean> list;
    private List<WorkAttendanceUserInfoBean> noDeptList;

    public AttendUserBean() {
    }

    protected AttendUserBean(Parcel in) {
        placeName = in.readString();
        // createTypedArrayList gives back null for a list written as null and an empty list for an
        // empty one, so readers must handle both cases.
        list = in.createTypedArrayList(WorkAttendanceUserBean.CREATOR);
        noDeptList = in.createTypedArrayList(WorkAttendanceUserInfoBean.CREATOR);
    }

    public static final Creator<AttendUserBean> CREATOR = new Creator<AttendUserBean>() {
        @Override
        public AttendUserBean createFromParcel(Parcel in) {
            return new AttendUserBean(in);
        }

        @Override
        public AttendUserBean[] newArray(int size) {
            return new AttendUserBean[size];
        }
    };

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public List<WorkAttendanceUserBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceUserBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeName);
        dest.writeTypedList(list);
        dest.writeTypedList(noDeptList);
    }

    public List<WorkAttendanceUserInfoBean> getNoDeptList() {
        return noDeptList;
    }

    public void setNoDeptList(List<WorkAttendanceUserInfoBean> noDeptList) {
        this.noDeptList = noDeptList;
    }
}
