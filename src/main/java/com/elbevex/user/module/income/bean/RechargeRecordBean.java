/*
 * Carries the seven text fields of one recharge record and moves them through a Parcel.
 * writeToParcel writes them in a fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR connects Android's unparceling to that constructor. Nothing here changes a
 * field after construction.
 */
package com.elbevex.user.module.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recharge: the list row and, through getRechargeDetail, its bank details. Parcelable, because
 * the row is handed to RechargeDetailActivity.
 */
public class RechargeRecordBean implements Parcelable {
    private String rechargeId;
    private String info;
    private String amount;
    private String payDate;
    private String paymentBankNo;
    private String counterpartyBankNo;
    private String tradeNo;

    public RechargeRecordBean() {
    }

    /**
     * The reads must match the write order in writeToParcel. A new field has to go at the same
     * position in both, or every later string shifts into the wrong field.
     */
    protected RechargeRecordBean(Parcel in) {
        rechargeId = in.readString();
        info = in.readString();
        amount = in.readString();
        payDate = in.readString();
        paymentBankNo = in.readString();
        counterpartyBankNo = in.readString();
        tradeNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rechargeId);
        dest.writeString(info);
        dest.writeString(amount);
        dest.writeString(payDate);
        dest.writeString(paymentBankNo);
        dest.writeString(counterpartyBankNo);
        dest.writeString(tradeNo);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    public static final Creator<RechargeRecordBean> CREATOR = new Creator<RechargeRecordBean>() {
        @Override
        public RechargeRecordBean createFromParcel(Parcel in) {
            return new RechargeRecordBean(in);
        }

        @Override
        public RechargeRecordBean[] newArray(int size) {
            return new RechargeRecordBean[size];
        }
    };

    public String getRechargeId() {
        return rechargeId;
    }

    public String getInfo() {
        return info;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPaymentBankNo() {
        return paymentBankNo;
    }

    public String getCounterpartyBankNo() {
        return counterpartyBankNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
