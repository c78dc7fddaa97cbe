/*
 * Carries a clock-in summary: a count and status, a place id and two place names, two membership
 * flags, and a list of per-day entries. Each per-day ClockInfoStatusBean holds its day as both int
 * and text, its own status, an update flag, a time, a work status and a list of ClockInfoChildBean
 * records, giving a three-level tree from summary to day to single record. All access goes through
 * getters and setters that store and return references without copying or checking them.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class ClockInfoBean {
    /**
     * The count is a String, so it has to be parsed before any arithmetic.
     */
    private String attendCount;
    private int attendStatus;
    private String attendancePlaceName;
    /**
     * Both flags read false until set.
     */
    private boolean joinAttendGroup;
    private boolean joinPlace;
    /**
     * Null until set; getList returns this same list, so changes made through it show in the bean.
     */
    private List<ClockInfoStatusBean> list;
    private String placeId;
    /**
     * placeName sits beside attendancePlaceName as a separate field with its own accessors;
     * nothing here keeps the two in step.
     */
    private String placeName;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getAttendStatus() {
        return attendStatus;
    }

    public void setAttendStatus(int attendStatus) {
        this.attendStatus = attendStatus;
    }

    public boolean isJoinAttendGroup() {
        return joinAttendGroup;
    }

    public void setJoinAttendGroup(boolean joinAttendGroup) {
        this.joinAttendGroup = joinAttendGroup;
    }

    public List<ClockInfoStatusBean> getList() {
        return list;
    }

    public void setList(List<ClockInfoStatusBean> list) {
        this.list = list;
    }

    public String getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(String attendCount) {
        this.attendCount = attendCount;
    }

    public String getAttendancePlaceName() {
        return attendancePlaceName;
    }

    public void setAttendancePlaceName(String attendancePlaceName) {
        this.attendancePlaceName = attendancePlaceName;
    }

    public boolean isJoinPlace() {
        return joinPlace;
    }

    public void setJoinPlace(boolean joinPlace) {
        this.joinPlace = joinPlace;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Static nested class, so entries can be created without an outer ClockInfoBean instance.
     */
    public static class ClockInfoStatusBean {

        /**
         * attendDay and attendDayStr are independent; setting one leaves the other as it was.
         */
        private int attendDay;
        private String attendDayStr;
        private int attendStatus;
        /**
         * Read through isCanUpdate; false until set.
         */
        private boolean canUpdate;
        private String time;
        private int workStatus;
        /**
         * Records for this day, of the top-level ClockInfoChildBean type; null until setRecords
         * runs.
         */
        private List<ClockInfoChildBean> records;

        public List<ClockInfoChildBean> getRecords() {
            return records;
        }

        public void setRecords(List<ClockInfoChildBean> records) {
            this.records = records;
        }

        public String getAttendDayStr() {
            return attendDayStr;
        }

        public void setAttendDayStr(String attendDayStr) {
            this.attendDayStr = attendDayStr;
        }


        public int getAttendDay() {
            return attendDay;
        }

        public void setAttendDay(int attendDay) {
            this.attendDay = attendDay;
        }

        public int getAttendStatus() {
            return attendStatus;
        }

        public void setAttendStatus(int attendStatus) {
            this.attendStatus = attendStatus;
        }

        public boolean isCanUpdate() {
            return canUpdate;
        }

        public void setCanUpdate(boolean canUpdate) {
            this.canUpdate = canUpdate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }
    }
}
