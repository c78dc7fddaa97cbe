/*
 * Holds one option: a shown name, an int value and an on-screen check flag, and passes all three
 * through a Parcel. The name and the check flag can be changed with setters. The value is fixed
 * once the object is created.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One filter or form option: name shown, value sent to the server. check is the selection on
 * screen. Parcelable, as IndustryBean carries its positions in a parcel.
 */
public class JobFilterBean implements Parcelable {
    private String name;
    /**
     * Has no setter. With the no-argument constructor it stays 0.
     */
    private int value;
    private boolean check;

    public JobFilterBean() {
    }

    /**
     * Reads string, int and byte in the order writeToParcel writes them. The check byte turns true
     * for any nonzero value.
     */
    protected JobFilterBean(Parcel in) {
        name = in.readString();
        value = in.readInt();
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobFilterBean> CREATOR = new Creator<JobFilterBean>() {
        @Override
        public JobFilterBean createFromParcel(Parcel in) {
            return new JobFilterBean(in);
        }

        @Override
        public JobFilterBean[] newArray(int size) {
            return new JobFilterBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
