/*
 * Pairs a message string with a needResume flag, which stays false until setNeedResume(true) is
 * called, using getters and setters only.
 */
package com.elbevex.user.module.bean;

public class PositionSendBean {

    private String msg;
    private boolean needResume;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNeedResume() {
        return needResume;
    }

    public void setNeedResume(boolean needResume) {
        this.needResume = needResume;
    }
}
