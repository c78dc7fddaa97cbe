/*
 * Holds one business log event as a Parcelable. It carries a description, a time, a numeric type,
 * an id, a status and five type-info strings. The Parcel constructor and writeToParcel handle the
 * ten fields in one identical order, with eventType as the only int. Reordering either side would
 * shift every later value into the wrong field. toString lists all ten fields.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessLogBean implements Parcelable {
    private String eventDesc;
    private String eventTime;
    /**
     * This class has no accessor for eventType. Within the class, only the Parcel constructor
     * assigns it, and writeToParcel and toString pass it along.
     */
    private int eventType;
    private String id;
    private String status;

    //紧急类型
    private String urgencyTypeInfo;

    //事务类型
    private String eventTypeInfo;

    //事务类型
    private String businessLogEventTypeInfo;

    //紧急类型
    private String businessLogUrgencyTypeInfo;

    //地点类型
    private String businessLogLocationTypeInfo;

    protected BusinessLogBean(Parcel in) {
        eventDesc = in.readString();
        eventTime = in.readString();
        // Read with readInt to match writeInt in writeToParcel. This int sits between two strings,
        // so the types as well as the order must line up.
        eventType = in.readInt();
        id = in.readString();
        status = in.readString();
        urgencyTypeInfo = in.readString();
        eventTypeInfo = in.readString();
        businessLogEventTypeInfo = in.readString();
        businessLogUrgencyTypeInfo = in.readString();
        businessLogLocationTypeInfo = in.readString();
    }

    public static final Creator<BusinessLogBean> CREATOR = new Creator<BusinessLogBean>() {
        @Override
        public BusinessLogBean createFromParcel(Parcel in) {
            return new BusinessLogBean(in);
        }

        @Override
        public BusinessLogBean[] newArray(int size) {
            return new BusinessLogBean[size];
        }
    };

    public String getEventTypeInfo() {
        return eventTypeInfo;
    }

    public void setEventTypeInfo(String eventTypeInfo) {
        this.eventTypeInfo = eventTypeInfo;
    }

    public String getBusinessLogEventTypeInfo() {
        return businessLogEventTypeInfo;
    }

    public void setBusinessLogEventTypeInfo(String businessLogEventTypeInfo) {
        this.businessLogEventTypeInfo = businessLogEventTypeInfo;
    }

    public String getBusinessLogUrgencyTypeInfo() {
        return businessLogUrgencyTypeInfo;
    }

    public void setBusinessLogUrgencyTypeInfo(String businessLogUrgencyTypeInfo) {
        this.businessLogUrgencyTypeInfo = businessLogUrgencyTypeInfo;
    }

    public String getBusinessLogLocationTypeInfo() {
        return businessLogLocationTypeInfo;
    }

    public void setBusinessLogLocationTypeInfo(String businessLogLocationTypeInfo) {
        this.businessLogLocationTypeInfo = businessLogLocationTypeInfo;
    }

    public String getUrgencyTypeInfo() {
        return urgencyTypeInfo;
    }

    public void setUrgencyTypeInfo(String urgencyTypeInfo) {
        this.urgencyTypeInfo = urgencyTypeInfo;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The no-argument constructor leaves every string null and eventType at 0.
     */
    public BusinessLogBean() {
    }

    @Override
    public String toString() {
        return "BusinessLogBean{" +
                "eventDesc='" + eventDesc + '\'' +
                ", eventTime='" + eventTime + '\'' +
                ", eventType=" + eventType +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", urgencyTypeInfo='" + urgencyTypeInfo + '\'' +
                ", eventTypeInfo='" + eventTypeInfo + '\'' +
                ", businessLogEventTypeInfo='" + businessLogEventTypeInfo + '\'' +
                ", businessLogUrgencyTypeInfo='" + businessLogUrgencyTypeInfo + '\'' +
                ", businessLogLocationTypeInfo='" + businessLogLocationTypeInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventDesc);
        dest.writeString(eventTime);
        // Must stay third, matching the readInt position in the Parcel constructor.
        dest.writeInt(eventType);
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(urgencyTypeInfo);
        dest.writeString(eventTypeInfo);
        dest.writeString(businessLogEventTypeInfo);
        dest.writeString(businessLogUrgencyTypeInfo);
        dest.writeString(businessLogLocationTypeInfo);
    }
}
