/*
 * Holds five order strings and moves them between components as a Parcel. writeToParcel writes
 * orderId, orderType, totalAmount, info and createDate in that order, and the protected Parcel
 * constructor reads them back in the same order through CREATOR. The public no-argument
 * constructor and the setters let an order be assembled field by field before it is parcelled.
 */
package com.elbevex.user.module.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order to pay: the answer of publishing a task or creating an order, or one built from
 * another order. Parcelable, because PaymentActivity receives it.
 */
public class TaskPublishBean implements Parcelable {
    private String orderId;
    private String orderType;
    /**
     * The amount is kept as text, so it crosses the parcel exactly as received, and any arithmetic
     * on it needs parsing first.
     */
    private String totalAmount;
    private String info;
    private String createDate;

    public TaskPublishBean() {
    }

    protected TaskPublishBean(Parcel in) {
        // Reads must follow writeToParcel's order exactly; swapping two lines in one method but
        // not the other would silently put one field's value into another.
        orderId = in.readString();
        orderType = in.readString();
        totalAmount = in.readString();
        info = in.readString();
        createDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderType);
        dest.writeString(totalAmount);
        dest.writeString(info);
        dest.writeString(createDate);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled values.
        return 0;
    }

    public static final Creator<TaskPublishBean> CREATOR = new Creator<TaskPublishBean>() {
        @Override
        public TaskPublishBean createFromParcel(Parcel in) {
            return new TaskPublishBean(in);
        }

        @Override
        public TaskPublishBean[] newArray(int size) {
            return new TaskPublishBean[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
