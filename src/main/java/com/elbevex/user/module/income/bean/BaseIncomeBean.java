/*
 * Holds one page of income data: the total and monthly-average amounts as strings, the int
 * maxSize, and the page's IncomeBean rows. It is a plain holder with no logic, and getList returns
 * null until setList has been called.
 */
package com.elbevex.user.module.income.bean;

import java.util.List;

/**
 * 我的进账一级bean
 */
public class BaseIncomeBean {
    /**
     * 总进账
     */
    private String expenditureAmount;
    /**
     * 月均进账
     */
    private String monthAmount;
    /**
     * 最高月份
     */
    private int maxSize;
    /**
     * 分页列表二级bean
     */
    private List<IncomeBean> list;

    /**
     * The empty constructor leaves the strings and the list null and maxSize at 0 until the
     * setters fill them.
     */
    public BaseIncomeBean() {
    }


    public String getExpenditureAmount() {
        return expenditureAmount;
    }

    public void setExpenditureAmount(String expenditureAmount) {
        this.expenditureAmount = expenditureAmount;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public List<IncomeBean> getList() {
        return list;
    }

    public void setList(List<IncomeBean> list) {
        this.list = list;
    }

}
