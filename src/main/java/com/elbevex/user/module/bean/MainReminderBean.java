/*
 * Holds a reminder's payment and order data and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk all six fields in one shared order,
 * with booleans as single bytes and the id list as a string list. CREATOR routes the platform back
 * to that constructor.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainReminderBean implements Parcelable {

    private boolean needPay;
    private String info;
    /**
     * Price is kept as text and never parsed or checked here.
     */
    private String price;
    private List<String> personalUserIds;

    private String orderId;
    private boolean cancelable;

    public MainReminderBean() {
    }

    protected MainReminderBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes, and any nonzero byte becomes true.
        needPay = in.readByte() != 0;
        info = in.readString();
        price = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt bean does not share the
        // sender's list. A null list written by writeStringList comes back as null.
        personalUserIds = in.createStringArrayList();
        orderId = in.readString();
        cancelable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the constructor. Adding a field
        // on only one side shifts every later field, for example orderId would receive part of the
        // id list's data.
        dest.writeByte((byte) (needPay ? 1 : 0));
        dest.writeString(info);
        dest.writeString(price);
        dest.writeStringList(personalUserIds);
        dest.writeString(orderId);
        dest.writeByte((byte) (cancelable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<MainReminderBean> CREATOR = new Creator<MainReminderBean>() {
        @Override
        public MainReminderBean createFromParcel(Parcel in) {
            return new MainReminderBean(in);
        }

        @Override
        public MainReminderBean[] newArray(int size) {
            return new MainReminderBean[size];
        }
    };

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<String> getPersonalUserIds() {
        return personalUserIds;
    }

    public void setPersonalUserIds(List<String> personalUserIds) {
        this.personalUserIds = personalUserIds;
    }
}
