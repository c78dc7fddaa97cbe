package com.elbevex.user.module.advertise.bean;

/**
 * One buyable package: days of validity and price. check is the selection on screen.
 */
public class VIPSKUBean {
    private int day;
    private String price;
    private String originalPrice;
    private boolean check;

    public int getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
