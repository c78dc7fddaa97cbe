/*
 * Holds one patrol detail record as plain fields with getters and setters, and lets it move
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same seven fields in the same order. CREATOR connects the two methods so the platform can
 * rebuild instances.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DrugPatrolDetailBean implements Parcelable {

    private String managerSignUrl;
    private boolean normal;
    private ArrayList<DrugPatrolItemBean> options;
    private String patrolSignUrl;
    private String remark;
    private String screensaver;
    private boolean ssWsNeedUpdate;
    private String warningSign;

    /**
     * Leaves every field at its default (null strings and list, false flags), so callers fill the
     * bean through the setters.
     */
    public DrugPatrolDetailBean() {
    }

    // options are not part of the parcel
    protected DrugPatrolDetailBean(Parcel in) {
        // Reads must follow writeToParcel position by position. options is never assigned here, so
        // getOptions returns null on a rebuilt bean.
        managerSignUrl = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads as true. The 1 written for true
        // comes back as true, and 0 comes back as false.
        normal = in.readByte() != 0;
        patrolSignUrl = in.readString();
        remark = in.readString();
        screensaver = in.readString();
        ssWsNeedUpdate = in.readByte() != 0;
        warningSign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and each write pairs with the read at the same
        // position in the constructor. For example, swapping remark and patrolSignUrl here would
        // put each value into the other field after a round trip.
        dest.writeString(managerSignUrl);
        dest.writeByte((byte) (normal ? 1 : 0));
        dest.writeString(patrolSignUrl);
        dest.writeString(remark);
        dest.writeString(screensaver);
        dest.writeByte((byte) (ssWsNeedUpdate ? 1 : 0));
        dest.writeString(warningSign);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray builds typed arrays of the requested size.
     */
    public static final Creator<DrugPatrolDetailBean> CREATOR = new Creator<DrugPatrolDetailBean>() {
        @Override
        public DrugPatrolDetailBean createFromParcel(Parcel in) {
            return new DrugPatrolDetailBean(in);
        }

        @Override
        public DrugPatrolDetailBean[] newArray(int size) {
            return new DrugPatrolDetailBean[size];
        }
    };

    public String getManagerSignUrl() {
        return managerSignUrl;
    }

    public void setManagerSignUrl(String managerSignUrl) {
        this.managerSignUrl = managerSignUrl;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean. The
     * return type is widened to List while the setter still takes an ArrayList.
     */
    public List<DrugPatrolItemBean> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<DrugPatrolItemBean> options) {
        this.options = options;
    }

    public String getPatrolSignUrl() {
        return patrolSignUrl;
    }

    public void setPatrolSignUrl(String patrolSignUrl) {
        this.patrolSignUrl = patrolSignUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScreensaver() {
        return screensaver;
    }

    public void setScreensaver(String screensaver) {
        this.screensaver = screensaver;
    }

    public boolean isSsWsNeedUpdate() {
        return ssWsNeedUpdate;
    }

    public void setSsWsNeedUpdate(boolean ssWsNeedUpdate) {
        this.ssWsNeedUpdate = ssWsNeedUpdate;
    }

    public String getWarningSign() {
        return warningSign;
    }

    public void setWarningSign(String warningSign) {
        this.warningSign = warningSign;
    }

    @Override
    public String toString() {
        // Prints every field including options, whose elements appear through the list's own
        // toString.
        return "DrugPatrolDetailBean{" +
                "managerSignUrl='" + managerSignUrl + '\'' +
                ", normal=" + normal +
                ", options=" + options +
                ", patrolSignUrl='" + patrolSignUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", screensaver='" + screensaver + '\'' +
                ", ssWsNeedUpdate=" + ssWsNeedUpdate +
                ", warningSign='" + warningSign + '\'' +
                '}';
    }
}
