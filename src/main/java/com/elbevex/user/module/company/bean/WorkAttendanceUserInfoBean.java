/*
 * Employee row for staff and attendance lists that can be sent through an Android Parcel. The
 * Parcel constructor and writeToParcel move all ten fields in one fixed order, and CREATOR
 * rebuilds instances and arrays. Most fields are read-only and can only be set reflectively. id,
 * employeeId, employeeName and checked have setters.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee in staff and attendance lists. checked is the selection on screen. Parcelable,
 * because attendance groups (WorkAttendanceUserBean) carry their members in a parcel.
 */
public class WorkAttendanceUserInfoBean implements Parcelable {
    /**
     * id, userId, personalUserId and employeeId are separate identifiers that the bean never
     * links, so callers must pick the one their request expects.
     */
    private String id;
    private String userId;
    private String personalUserId;
    private String employeeId;
    private String employeeName;
    private String realName;
    private String phone;
    private String deptName;
    private String attendGroupName;
    /**
     * checked is parcelled with the other fields, so a selection made on one screen arrives with
     * the row on the next.
     */
    private boolean checked;

    public WorkAttendanceUserInfoBean() {
    }

    /**
     * Reads nine strings and then one byte, in the exact order writeToParcel writes them. Changing
     * either side alone shifts later values; for example, phone would land in deptName.
     */
    protected WorkAttendanceUserInfoBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        personalUserId = in.readString();
        employeeId = in.readString();
        employeeName = in.readString();
        realName = in.readString();
        phone = in.readString();
        deptName = in.readString();
        attendGroupName = in.readString();
        // Any non-zero byte reads back as checked.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(personalUserId);
        dest.writeString(employeeId);
        dest.writeString(employeeName);
        dest.writeString(realName);
        dest.writeString(phone);
        dest.writeString(deptName);
        dest.writeString(attendGroupName);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name when rebuilding these beans from a parcel, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<WorkAttendanceUserInfoBean> CREATOR = new Creator<WorkAttendanceUserInfoBean>() {
        @Override
        public WorkAttendanceUserInfoBean createFromParcel(Parcel in) {
            return new WorkAttendanceUserInfoBean(in);
        }

        @Override
        public WorkAttendanceUserInfoBean[] newArray(int size) {
            return new WorkAttendanceUserInfoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPersonalUserId() {
        return personalUserId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getAttendGroupName() {
        return attendGroupName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
