/*
 * Holds the attendance rule fields of the user's group as Strings with getters only; a field that
 * is never set stays null.
 */
package com.elbevex.user.module.bean;

/**
 * Attendance rule of the user's group (getClockInRule).
 */
public class ClockInRuleBean {
    private String workStartTime;
    private String workEndTime;
    private String attendRule;
    private String officeLocation;
    private String attendAdminManager;

    public String getWorkStartTime() {
        return workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public String getAttendRule() {
        return attendRule;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getAttendAdminManager() {
        return attendAdminManager;
    }
}
