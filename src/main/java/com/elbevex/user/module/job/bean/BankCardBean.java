/*
 * Carries four strings, the holder's name, avatar and two card numbers, through a Parcel. The
 * Parcel constructor reads them in the same order writeToParcel writes them. The getters only
 * read, so a copy made from a parcel cannot be changed afterwards.
 */
package com.elbevex.user.module.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's bank cards (getBankCard): the tax card and the wallet card numbers, empty when not
 * bound. Parcelable, because it is handed to AddBankCardActivity.
 */
public class BankCardBean implements Parcelable {
    private String realName;
    private String avatar;
    private String taxBankNo;
    private String walletBankNo;

    public BankCardBean() {
    }

    /**
     * The read order matches writeToParcel: name, avatar, tax card, wallet card. A new field must
     * be added at the same position in both.
     */
    protected BankCardBean(Parcel in) {
        realName = in.readString();
        avatar = in.readString();
        taxBankNo = in.readString();
        walletBankNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(avatar);
        dest.writeString(taxBankNo);
        dest.writeString(walletBankNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparceling calls createFromParcel, which hands the parcel to the constructor
     * above.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTaxBankNo() {
        return taxBankNo;
    }

    public String getWalletBankNo() {
        return walletBankNo;
    }
}
