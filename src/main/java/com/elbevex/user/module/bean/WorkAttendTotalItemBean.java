/*
 * Carries one person's attendance record and can travel between Android components as a
 * Parcelable. writeToParcel writes ten fields in a fixed order, the Parcel constructor reads them
 * back in that same order, and CREATOR is the entry point Android uses to rebuild an instance. Any
 * change to the parcelled fields has to be made in the writer and the reader together.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkAttendTotalItemBean implements Parcelable {

    private String avatar;
    private String realName;
    private String personalUserId;
    private String avgManHour; // 平均工时
    private String day; // 考勤时间
    private String month; // 月份
    private int weekNum;
    private String weekDateEnd; // 周终日期
    private String weekDateStart; // 周始日期
    /**
     * Stored as an int, so a parcel round trip keeps 0 as 0 rather than turning it into null.
     */
    private int attendCount; // 出勤天数

    /**
     * attendAddress, attendTime and attend are not written to the parcel, so on a copy rebuilt
     * from a Parcel they come back as null, null and false.
     */
    private String attendAddress;
    private String attendTime;
    private boolean attend;

    /**
     * The reads must match writeToParcel one for one. avatar is read ninth, not in its declared
     * position, because it is written ninth. If any read is moved, every later field gets the
     * wrong value.
     */
    protected WorkAttendTotalItemBean(Parcel in) {
        realName = in.readString();
        personalUserId = in.readString();
        avgManHour = in.readString();
        day = in.readString();
        month = in.readString();
        weekNum = in.readInt();
        weekDateEnd = in.readString();
        weekDateStart = in.readString();
        avatar = in.readString();
        attendCount = in.readInt();
    }

    /**
     * writeString accepts null and readString returns it as null, so unset string fields survive a
     * round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(personalUserId);
        dest.writeString(avgManHour);
        dest.writeString(day);
        dest.writeString(month);
        dest.writeInt(weekNum);
        dest.writeString(weekDateEnd);
        dest.writeString(weekDateStart);
        dest.writeString(avatar);
        dest.writeInt(attendCount);
    }

    /**
     * Returns 0 because the written contents hold only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when rebuilding the object, so it must
     * stay public, static and final. newArray supplies typed arrays of the requested size.
     */
    public static final Creator<WorkAttendTotalItemBean> CREATOR = new Creator<WorkAttendTotalItemBean>() {
        @Override
        public WorkAttendTotalItemBean createFromParcel(Parcel in) {
            return new WorkAttendTotalItemBean(in);
        }

        @Override
        public WorkAttendTotalItemBean[] newArray(int size) {
            return new WorkAttendTotalItemBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The no-argument constructor lets code build an instance first and then fill it through the
     * setters.
     */
    public WorkAttendTotalItemBean() {
    }


    public String getAvgManHour() {
        return avgManHour;
    }

    public void setAvgManHour(String avgManHour) {
        this.avgManHour = avgManHour;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getWeekDateEnd() {
        return weekDateEnd;
    }

    public void setWeekDateEnd(String weekDateEnd) {
        this.weekDateEnd = weekDateEnd;
    }

    public String getWeekDateStart() {
        return weekDateStart;
    }

    public void setWeekDateStart(String weekDateStart) {
        this.weekDateStart = weekDateStart;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(String personalUserId) {
        this.personalUserId = personalUserId;
    }

    public int getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public boolean isAttend() {
        return attend;
    }

    public void setAttend(boolean attend) {
        this.attend = attend;
    }

    public String getAttendAddress() {
        return attendAddress;
    }

    public void setAttendAddress(String attendAddress) {
        this.attendAddress = attendAddress;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }
}
