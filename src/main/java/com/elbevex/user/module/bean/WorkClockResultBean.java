/*
 * Holds one integer attendance status, which stays 0 until it is set.
 */
package com.elbevex.user.module.bean;

public class WorkClockResultBean {

    private int memberAttendStatus;

    public int getMemberAttendStatus() {
        return memberAttendStatus;
    }

    public void setMemberAttendStatus(int memberAttendStatus) {
        this.memberAttendStatus = memberAttendStatus;
    }
}
