/*
 * Carries one electronic invoice record between Android components as a Parcelable, plus a checked
 * flag for selection in lists. writeToParcel writes the fields in one fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, with
 * id last in both. The money fields payAmount and preTotalAmount are floats, while the dates and
 * ids are strings.
 */
package com.elbevex.user.module.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EInvoiceBean implements Parcelable {
    private boolean checked;//是否选中
    /**
     * 电子发票id
     */
    private String id;
    /**
     * 发票状态
     */
    private int invoiceStatus;
    /**
     * 发票状态描述
     */
    private String invoiceStatusInfo;
    /**
     * 发放薪酬
     */
    private float payAmount;
    /**
     * 发放时间
     */
    private String payDate;
    /**
     * 收款人姓名
     */
    private String realName;
    /**
     * 发放薪酬单id
     */
    private String salaryId;
    /**
     * 发放总金额
     */
    private float preTotalAmount;
    /**
     * 开票时间--创建时间
     */
    private String created;
    /**
     * 纸质发票id
     */
    private String gzlleInvoiceId;
    /**
     * 备注
     */
    private String info;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * moving or adding one read without the matching write shifts every later value, for example
     * reading invoiceStatusInfo where a float was written.
     */
    protected EInvoiceBean(Parcel in) {
        // The boolean travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        checked = in.readByte() != 0;
        invoiceStatus = in.readInt();
        invoiceStatusInfo = in.readString();
        payAmount = in.readFloat();
        payDate = in.readString();
        realName = in.readString();
        salaryId = in.readString();
        preTotalAmount = in.readFloat();
        created = in.readString();
        gzlleInvoiceId = in.readString();
        info = in.readString();
        id = in.readString();
    }


    /**
     * Android's Parcelable contract looks up this public static CREATOR field by name to rebuild
     * instances, so its name and modifiers must stay as they are.
     */
    public static final Creator<EInvoiceBean> CREATOR = new Creator<EInvoiceBean>() {
        @Override
        public EInvoiceBean createFromParcel(Parcel in) {
            return new EInvoiceBean(in);
        }

        @Override
        public EInvoiceBean[] newArray(int size) {
            // Only allocates an array of the given size, with every slot null.
            return new EInvoiceBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceStatusInfo() {
        return invoiceStatusInfo;
    }

    public void setInvoiceStatusInfo(String invoiceStatusInfo) {
        this.invoiceStatusInfo = invoiceStatusInfo;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(String salaryId) {
        this.salaryId = salaryId;
    }

    public float getPreTotalAmount() {
        return preTotalAmount;
    }

    public void setPreTotalAmount(float preTotalAmount) {
        this.preTotalAmount = preTotalAmount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getGzlleInvoiceId() {
        return gzlleInvoiceId;
    }

    public void setGzlleInvoiceId(String gzlleInvoiceId) {
        this.gzlleInvoiceId = gzlleInvoiceId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the constructor: each write here must stay paired, in position and type, with
        // a read there; flags is not used.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(invoiceStatus);
        dest.writeString(invoiceStatusInfo);
        dest.writeFloat(payAmount);
        dest.writeString(payDate);
        dest.writeString(realName);
        dest.writeString(salaryId);
        dest.writeFloat(preTotalAmount);
        dest.writeString(created);
        dest.writeString(gzlleInvoiceId);
        dest.writeString(info);
        dest.writeString(id);
    }
}
