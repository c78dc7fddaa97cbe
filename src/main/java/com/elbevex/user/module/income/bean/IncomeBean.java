/*
 * Describes one row of the income list: a payout with amounts held as strings, bank card numbers,
 * trade and order numbers, statuses and a checked flag for multi-select. It is Parcelable so a row
 * can be passed between Android components; writeToParcel and the protected Parcel constructor
 * used by CREATOR must agree field by field. Only part of the fields cross a Parcel, and toString
 * prints that same subset in the same order.
 */
package com.elbevex.user.module.income.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的进账二级bean
 */
public class IncomeBean implements Parcelable {
    /**
     * UI selection state kept on the row; it is parceled first, as a 0 or 1 byte.
     */
    private boolean checked;//是否选中

    /**
     * amount, payAmount, baseAmount, bizAmount and totalAmount are all strings, so any arithmetic
     * on them needs parsing by the caller.
     */
    private String amount;//金额
    private String palaceName;//发放项目
    private String payDate;//发放时间
    private String salaryId;//发放薪酬id
    private String counterpartyBankNo;//收款方卡号
    private String paymentBankNo;//付款方卡号
    private String remark;
    private String tradeNo;
    private String info;
    private String payAmount;
    private String baseAmount;
    private String bizAmount;
    private int payrollStatus;
    /**
     * status is separate from payrollStatus; it is neither parceled nor printed by toString.
     */
    private int status;
    private String title;
    private String totalAmount;
    private String realName;

    /**
     * From content through fee, the fields live only in memory: none is written to or read from a
     * Parcel, so a copy rebuilt through CREATOR has null for these strings and 0 for contentType.
     */
    private String content;
    private String time;
    private String walletDetailId;
    private int contentType;
    private String withdrawAccount;
    private String orderNo;
    private String rate;
    private String fee;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * Stores contentType as given; no range is checked.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;

    }

    public String getWalletDetailId() {
        return walletDetailId;
    }

    public void setWalletDetailId(String walletDetailId) {
        this.walletDetailId = walletDetailId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Reads back in the order writeToParcel writes: the checked byte, twelve strings from amount
     * to bizAmount, the payrollStatus int, then title, totalAmount and realName.
     */
    protected IncomeBean(Parcel in) {
        checked = in.readByte() != 0;
        amount = in.readString();
        palaceName = in.readString();
        payDate = in.readString();
        salaryId = in.readString();
        counterpartyBankNo = in.readString();
        paymentBankNo = in.readString();
        remark = in.readString();
        tradeNo = in.readString();
        info = in.readString();
        payAmount = in.readString();
        baseAmount = in.readString();
        bizAmount = in.readString();
        // The only int in the stream; reading it with readString instead would misalign title,
        // totalAmount and realName.
        payrollStatus = in.readInt();
        title = in.readString();
        totalAmount = in.readString();
        realName = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unparceling, for example from an
     * Intent extra, so its name and modifiers must stay.
     */
    public static final Creator<IncomeBean> CREATOR = new Creator<IncomeBean>() {
        @Override
        public IncomeBean createFromParcel(Parcel in) {
            return new IncomeBean(in);
        }

        @Override
        public IncomeBean[] newArray(int size) {
            // Allocates an array of the requested size; every slot starts null.
            return new IncomeBean[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBizAmount() {
        return bizAmount;
    }

    public void setBizAmount(String bizAmount) {
        this.bizAmount = bizAmount;
    }

    public int getPayrollStatus() {
        return payrollStatus;
    }

    public void setPayrollStatus(int payrollStatus) {
        this.payrollStatus = payrollStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCounterpartyBankNo() {
        return counterpartyBankNo;
    }

    public void setCounterpartyBankNo(String counterpartyBankNo) {
        this.counterpartyBankNo = counterpartyBankNo;
    }

    public String getPaymentBankNo() {
        return paymentBankNo;
    }

    public void setPaymentBankNo(String paymentBankNo) {
        this.paymentBankNo = paymentBankNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPalaceName() {
        return palaceName;
    }

    public void setPalaceName(String palaceName) {
        this.palaceName = palaceName;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(String salaryId) {
        this.salaryId = salaryId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Lists the same fields the Parcel carries, in the same order, so a logged row shows what
        // would survive parceling; an unset string shows as 'null'.
        return "IncomeBean{" +
                "checked=" + checked +
                ", amount='" + amount + '\'' +
                ", palaceName='" + palaceName + '\'' +
                ", payDate='" + payDate + '\'' +
                ", salaryId='" + salaryId + '\'' +
                ", counterpartyBankNo='" + counterpartyBankNo + '\'' +
                ", paymentBankNo='" + paymentBankNo + '\'' +
                ", remark='" + remark + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", info='" + info + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", baseAmount='" + baseAmount + '\'' +
                ", bizAmount='" + bizAmount + '\'' +
                ", payrollStatus=" + payrollStatus +
                ", title='" + title + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", realName='" + realName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes checked as 1 or 0, then the strings and payrollStatus in constructor order; a
        // field added to the class must be added here and in the constructor at the same position
        // to travel with the row. flags is ignored.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(amount);
        dest.writeString(palaceName);
        dest.writeString(payDate);
        dest.writeString(salaryId);
        dest.writeString(counterpartyBankNo);
        dest.writeString(paymentBankNo);
        dest.writeString(remark);
        dest.writeString(tradeNo);
        dest.writeString(info);
        dest.writeString(payAmount);
        dest.writeString(baseAmount);
        dest.writeString(bizAmount);
        dest.writeInt(payrollStatus);
        dest.writeString(title);
        dest.writeString(totalAmount);
        dest.writeString(realName);
    }
}
