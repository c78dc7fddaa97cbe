package com.elbevex.user.module.income.bean;

import java.util.List;

/**
 * The personal wallet (getUserWallet): balance, withdrawal account and rate, and a page of its
 * entries.
 */
public class WalletBaseBean {
    private String balance;
    private String bankAccount;
    private double rate;
    private List<IncomeBean> list;

    public String getBalance() {
        return balance;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public double getRate() {
        return rate;
    }

    public List<IncomeBean> getList() {
        return list;
    }
}
