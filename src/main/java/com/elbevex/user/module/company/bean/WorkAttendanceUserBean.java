/*
 * Groups a department's name and id, a checked flag and the WorkAttendanceUserInfoBean entries
 * under that department. It implements Parcelable, so a whole department with its users can pass
 * through a Parcel. writeToParcel writes the fields in a set order and the Parcel constructor
 * reads them back in that same order. The nested list is rebuilt through
 * WorkAttendanceUserInfoBean.CREATOR.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description : 可选部门及部门下的用户信息
 */
public class WorkAttendanceUserBean implements Parcelable {

    private String deptName;
    private boolean checked;
    private String deptId;
    private List<WorkAttendanceUserInfoBean> list;

    public WorkAttendanceUserBean() {
    }

    protected WorkAttendanceUserBean(Parcel in) {
        deptName = in.readString();
        // The flag is written as a single byte, 1 for true and 0 for false. Any byte other than 0
        // reads back as true.
        checked = in.readByte() != 0;
        deptId = in.readString();
        // Builds a new ArrayList through the element CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        list = in.createTypedArrayList(WorkAttendanceUserInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptName);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(deptId);
        // Must stay the last write so that it matches the read order in the constructor.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkAttendanceUserBean> CREATOR = new Creator<WorkAttendanceUserBean>() {
        @Override
        public WorkAttendanceUserBean createFromParcel(Parcel in) {
            return new WorkAttendanceUserBean(in);
        }

        @Override
        public WorkAttendanceUserBean[] newArray(int size) {
            return new WorkAttendanceUserBean[size];
        }
    };

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<WorkAttendanceUserInfoBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceUserInfoBean> list) {
        this.list = list;
    }
}
