/*
 * Represents one department: its id, name, place id and member list of UserInfoBean. It also
 * carries an isCheck flag, which UserManagerPartAdapter shows as the row's selected state. It is
 * Parcelable: the boolean is sent as one byte and the member list as a typed list, in the same
 * order on both sides.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PartInfoBean implements Parcelable {
    private String deptId;
    private String deptName;
    /**
     * Selection state used by the UI, and it is parcelled along with the data. A department marked
     * selected on one screen arrives still selected on the next.
     */
    private boolean isCheck;
    private String placeId;
    private List<UserInfoBean> list;

    protected PartInfoBean(Parcel in) {
        deptId = in.readString();
        deptName = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        isCheck = in.readByte() != 0;
        placeId = in.readString();
        // Members are rebuilt with UserInfoBean.CREATOR. A list written as null comes back as
        // null.
        list = in.createTypedArrayList(UserInfoBean.CREATOR);
    }

    public static final Creator<PartInfoBean> CREATOR = new Creator<PartInfoBean>() {
        @Override
        public PartInfoBean createFromParcel(Parcel in) {
            return new PartInfoBean(in);
        }

        @Override
        public PartInfoBean[] newArray(int size) {
            return new PartInfoBean[size];
        }
    };

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The no-argument constructor leaves isCheck false and every other field null.
     */
    public PartInfoBean() {
    }


    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<UserInfoBean> getList() {
        return list;
    }

    public void setList(List<UserInfoBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptId);
        dest.writeString(deptName);
        // A boolean is encoded as a single byte, 1 for checked and 0 otherwise, to match the
        // readByte check in the Parcel constructor.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(placeId);
        dest.writeTypedList(list);
    }
}
