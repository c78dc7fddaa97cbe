package com.elbevex.user.module.bean;

/**
 * A region (province, city, district or street) of getAddress. check is the selection on screen.
 */
public class SelectCityBean {
    private String code;
    private String name;
    private boolean check;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
