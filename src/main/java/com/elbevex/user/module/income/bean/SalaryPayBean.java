/*
 * Carries one employee entry and passes it through a Parcel. Only checked can change after
 * creation, through setChecked. The two booleans travel as single bytes, 1 for true and 0 for
 * false, and any nonzero byte reads back as true.
 */
package com.elbevex.user.module.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee to pay a salary to. opened is true once their wallet is open (openInfo says so);
 * checked is the selection on screen. Parcelable, because the chosen ones go to
 * SalaryPayEditActivity.
 */
public class SalaryPayBean implements Parcelable {
    private String personalUserId;
    private String realName;
    private String phone;
    private String avatar;
    private boolean opened;
    private String openInfo;
    /**
     * checked is parcelled as well, so an entry that was chosen on screen arrives still marked as
     * chosen.
     */
    private boolean checked;

    public SalaryPayBean() {
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them, with the two bytes in
     * their own positions. Reordering either side shifts every later value.
     */
    protected SalaryPayBean(Parcel in) {
        personalUserId = in.readString();
        realName = in.readString();
        phone = in.readString();
        avatar = in.readString();
        // For example, opened = true is written as byte 1 and read back as 1 != 0, which is true.
        // A 0 byte gives false.
        opened = in.readByte() != 0;
        openInfo = in.readString();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personalUserId);
        dest.writeString(realName);
        dest.writeString(phone);
        dest.writeString(avatar);
        dest.writeByte((byte) (opened ? 1 : 0));
        dest.writeString(openInfo);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalaryPayBean> CREATOR = new Creator<SalaryPayBean>() {
        @Override
        public SalaryPayBean createFromParcel(Parcel in) {
            return new SalaryPayBean(in);
        }

        @Override
        public SalaryPayBean[] newArray(int size) {
            return new SalaryPayBean[size];
        }
    };

    public String getPersonalUserId() {
        return personalUserId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isOpened() {
        return opened;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
