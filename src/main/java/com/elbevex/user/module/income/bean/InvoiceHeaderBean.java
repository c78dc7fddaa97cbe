/*
 * Holds one invoice header: company name, bank details, registered address and phone, an int type
 * and an enabled flag. It is Parcelable, and besides the Parcel constructor it has a public
 * no-argument constructor at the end for building an instance with setters. writeToParcel and the
 * Parcel constructor share one order, starting with enabled.
 */
package com.elbevex.user.module.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceHeaderBean implements Parcelable {
    private String bank;
    private String bankNo;// 银行行号
    private String enterpriseUserId;
    private int invoiceType;
    private String registeredAddress;
    private String registeredPhone;
    private boolean enabled;
    private String corpName;
    private String invoiceHeaderId;
    /**
     * bizLicenseCode is not part of the Parcel stream, so it comes back null after unparceling.
     */
    private String bizLicenseCode;

    /**
     * Read order is enabled, corpName, invoiceHeaderId, bank, bankNo, enterpriseUserId,
     * invoiceType, registeredAddress, registeredPhone; this differs from the field declaration
     * order but matches writeToParcel, and that match, not declaration order, is what must be
     * kept.
     */
    protected InvoiceHeaderBean(Parcel in) {
        enabled = in.readByte() != 0;
        corpName = in.readString();
        invoiceHeaderId = in.readString();
        bank = in.readString();
        bankNo = in.readString();
        enterpriseUserId = in.readString();
        // invoiceType is the one int in the stream, read between two strings; moving its read or
        // its write on one side only would corrupt every value after it.
        invoiceType = in.readInt();
        registeredAddress = in.readString();
        registeredPhone = in.readString();
    }

    /**
     * The Android framework looks up this public static CREATOR by name to rebuild headers.
     */
    public static final Creator<InvoiceHeaderBean> CREATOR = new Creator<InvoiceHeaderBean>() {
        @Override
        public InvoiceHeaderBean createFromParcel(Parcel in) {
            return new InvoiceHeaderBean(in);
        }

        @Override
        public InvoiceHeaderBean[] newArray(int size) {
            return new InvoiceHeaderBean[size];
        }
    };

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getRegisteredPhone() {
        return registeredPhone;
    }

    public void setRegisteredPhone(String registeredPhone) {
        this.registeredPhone = registeredPhone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getInvoiceHeaderId() {
        return invoiceHeaderId;
    }

    public void setInvoiceHeaderId(String invoiceHeaderId) {
        this.invoiceHeaderId = invoiceHeaderId;
    }

    public String getBizLicenseCode() {
        return bizLicenseCode;
    }

    public void setBizLicenseCode(String bizLicenseCode) {
        this.bizLicenseCode = bizLicenseCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // enabled goes out as a byte 1 or 0 and reads back true for any nonzero byte; flags is
        // unused.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(corpName);
        dest.writeString(invoiceHeaderId);
        dest.writeString(bank);
        dest.writeString(bankNo);
        dest.writeString(enterpriseUserId);
        dest.writeInt(invoiceType);
        dest.writeString(registeredAddress);
        dest.writeString(registeredPhone);
    }

    public InvoiceHeaderBean() {
    }



}
