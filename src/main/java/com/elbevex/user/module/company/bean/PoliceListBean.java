/*
 * One row of the list that PoliceListInfo wraps, with a phone number, a user id and a real name as
 * strings, plus a selection flag that sits beside them.
 */
package com.elbevex.user.module.company.bean;

/**
 * Description : 警卫名下列表
 */
public class PoliceListBean {

    private String phone;
    private String policeUserId;
    private String realName;
    /**
     * Starts false on a new instance. Nothing here links it to the other fields, so callers set it
     * for each entry.
     */
    private boolean selected;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoliceUserId() {
        return policeUserId;
    }

    public void setPoliceUserId(String policeUserId) {
        this.policeUserId = policeUserId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
