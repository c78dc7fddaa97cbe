package com.elbevex.user.module.income.bean;

/**
 * Company account (getAccountInfo / getAccountInfoCash): balance and the bound bank account.
 */
public class AccountInfoBean {
    private String balance;
    private String bankName;
    private String bankNo;
    private String bank;

    public String getBalance() {
        return balance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBank() {
        return bank;
    }
}
