/*
 * Groups four ShengxiaoLuckBean readings (day, tomorrow, month and year) with two strings,
 * shengxiao and sx, as a plain holder. Each reading is a separate object and is null until set.
 * Nothing here links the readings or checks that they match the stored strings.
 */
package com.elbevex.user.module.bean;

public class ShengxiaoBaseInfo {

    /**
     * The getter returns the stored object itself, so edits made through it change this holder's
     * reading.
     */
    private ShengxiaoLuckBean day;
    private ShengxiaoLuckBean month;
    private String shengxiao;
    private String sx;
    private ShengxiaoLuckBean tomorrow;
    private ShengxiaoLuckBean year;

    public ShengxiaoLuckBean getDay() {
        return day;
    }

    public void setDay(ShengxiaoLuckBean day) {
        this.day = day;
    }

    public ShengxiaoLuckBean getMonth() {
        return month;
    }

    public void setMonth(ShengxiaoLuckBean month) {
        this.month = month;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public String getSx() {
        return sx;
    }

    public void setSx(String sx) {
        this.sx = sx;
    }

    public ShengxiaoLuckBean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(ShengxiaoLuckBean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public ShengxiaoLuckBean getYear() {
        return year;
    }

    public void setYear(ShengxiaoLuckBean year) {
        this.year = year;
    }

}
