/*
 * Pairs a place name with an attend time, both as text, forming the leaf record listed under each
 * day of ClockInfoBean.
 */
package com.elbevex.user.module.bean;

public class ClockInfoChildBean {
    private String attendancePlaceName;
    private String attendTime;

    /**
     * Leaves both fields null for filling through the setters.
     */
    public ClockInfoChildBean() {
    }

    /**
     * Sets both fields at once; the time is stored as given, with no parsing.
     */
    public ClockInfoChildBean(String attendancePlaceName, String attendTime) {
        this.attendancePlaceName = attendancePlaceName;
        this.attendTime = attendTime;
    }

    public String getAttendancePlaceName() {
        return attendancePlaceName;
    }

    public void setAttendancePlaceName(String attendancePlaceName) {
        this.attendancePlaceName = attendancePlaceName;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }
}
