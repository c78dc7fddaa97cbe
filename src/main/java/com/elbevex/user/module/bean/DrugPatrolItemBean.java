/*
 * Writes itself to a Parcel in the fixed order id, optionContent, selected, and the protected
 * constructor reads back in that same order. A field added on one side must be added at the same
 * position on the other, or every later value is read into the wrong field.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One patrol check item. selected marks an item found abnormal. Parcelable, because the
 * selected items are passed on to SignatureConfirmationActivity.
 */
public class DrugPatrolItemBean implements Parcelable {
    private int id;
    private String optionContent;
    private boolean selected;

    public DrugPatrolItemBean() {
    }

    protected DrugPatrolItemBean(Parcel in) {
        id = in.readInt();
        optionContent = in.readString();
        // A boolean travels as one byte: true is written as 1, and any non-zero byte is read back
        // as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(optionContent);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<DrugPatrolItemBean> CREATOR = new Creator<DrugPatrolItemBean>() {
        @Override
        public DrugPatrolItemBean createFromParcel(Parcel in) {
            return new DrugPatrolItemBean(in);
        }

        @Override
        public DrugPatrolItemBean[] newArray(int size) {
            return new DrugPatrolItemBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
