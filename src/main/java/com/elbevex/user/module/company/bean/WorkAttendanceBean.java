/*
 * Carries one attendance record: method and type codes, start and end times as strings, a group
 * name, an id, a nested AttendUserBean, a place name, a distance, a status and a latitude and
 * longitude pair. It implements Parcelable, so a record can travel through an Android Parcel.
 * writeToParcel flattens the fields, and CREATOR rebuilds a record through the Parcel constructor.
 * Both sides must handle the same fields in the same order.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 考勤规则 签到记录
 */

public class WorkAttendanceBean implements Parcelable {

    private int attendMethod;
    private int attendType;
    private String endTime;
    private String groupName;
    private String id;
    private String startTime;
    private AttendUserBean attendUser;
    private String attendancePlaceName;
    private int distance;
    private int status;
    /**
     * The coordinates are stored as strings, so any caller that needs numbers has to parse them.
     */
    private String latitude;
    private String longitude;

    /**
     * Leaves the ints at 0 and the references null, so the record can be filled through its
     * setters.
     */
    public WorkAttendanceBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added or
     * moved in one method but not the other, every later field is read from the wrong slot.
     */
    protected WorkAttendanceBean(Parcel in) {
        attendMethod = in.readInt();
        attendType = in.readInt();
        endTime = in.readString();
        groupName = in.readString();
        id = in.readString();
        startTime = in.readString();
        // Passing AttendUserBean's class loader lets the nested parcelable's class be resolved. A
        // null attendUser written by writeParcelable comes back as null.
        attendUser = in.readParcelable(AttendUserBean.class.getClassLoader());
        attendancePlaceName = in.readString();
        distance = in.readInt();
        status = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attendMethod);
        dest.writeInt(attendType);
        dest.writeString(endTime);
        dest.writeString(groupName);
        dest.writeString(id);
        dest.writeString(startTime);
        // The incoming flags are passed on, so the nested bean is written under the same flags as
        // this record.
        dest.writeParcelable(attendUser, flags);
        dest.writeString(attendancePlaceName);
        dest.writeInt(distance);
        dest.writeInt(status);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR. The framework uses it to rebuild
     * single records and to size arrays of them.
     */
    public static final Creator<WorkAttendanceBean> CREATOR = new Creator<WorkAttendanceBean>() {
        @Override
        public WorkAttendanceBean createFromParcel(Parcel in) {
            return new WorkAttendanceBean(in);
        }

        @Override
        public WorkAttendanceBean[] newArray(int size) {
            // Only allocates the array; every slot is null until it is filled.
            return new WorkAttendanceBean[size];
        }
    };

    public int getAttendMethod() {
        return attendMethod;
    }

    public void setAttendMethod(int attendMethod) {
        this.attendMethod = attendMethod;
    }

    public int getAttendType() {
        return attendType;
    }

    public void setAttendType(int attendType) {
        this.attendType = attendType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public AttendUserBean getAttendUser() {
        return attendUser;
    }

    public void setAttendUser(AttendUserBean attendUser) {
        this.attendUser = attendUser;
    }

    public String getAttendancePlaceName() {
        return attendancePlaceName;
    }

    public void setAttendancePlaceName(String attendancePlaceName) {
        this.attendancePlaceName = attendancePlaceName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
