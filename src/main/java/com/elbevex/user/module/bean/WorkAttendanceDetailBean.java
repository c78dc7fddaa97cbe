/*
 * Groups one attendance detail view into two lists of per-person records, one for people who have
 * clocked and one for people who have not, each with its own count. The counts are plain stored
 * ints and are not kept in step with the list sizes.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class WorkAttendanceDetailBean {
    private List<WorkAttendTotalItemBean> clockedUsers;
    private List<WorkAttendTotalItemBean> unClockedUsers;
    /**
     * Set independently of clockedUsers, so it can differ from clockedUsers.size(), and it stays 0
     * if never set.
     */
    private int clockedUserCount;
    private int unClockedUserCount;

    public List<WorkAttendTotalItemBean> getClockedUsers() {
        return clockedUsers;
    }

    public void setClockedUsers(List<WorkAttendTotalItemBean> clockedUsers) {
        this.clockedUsers = clockedUsers;
    }

    public List<WorkAttendTotalItemBean> getUnClockedUsers() {
        return unClockedUsers;
    }

    public void setUnClockedUsers(List<WorkAttendTotalItemBean> unClockedUsers) {
        this.unClockedUsers = unClockedUsers;
    }

    public int getClockedUserCount() {
        return clockedUserCount;
    }

    public void setClockedUserCount(int clockedUserCount) {
        this.clockedUserCount = clockedUserCount;
    }

    public int getUnClockedUserCount() {
        return unClockedUserCount;
    }

    public void setUnClockedUserCount(int unClockedUserCount) {
        this.unClockedUserCount = unClockedUserCount;
    }
}
