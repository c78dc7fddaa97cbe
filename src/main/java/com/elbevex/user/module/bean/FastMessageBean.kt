/*
 * Parcelable holder for one quick reply, an id and optional text, so it can be passed in an Intent
 * extra to the edit screen; reads and writes must stay in the same order.
 */
package com.elbevex.user.module.bean

import android.os.Parcel
import android.os.Parcelable

class FastMessageBean(var id: Long, var content: String? = "") : Parcelable {

    /**
     * Reads the id and then the content, the same order writeToParcel uses; the content may come
     * back null.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FastMessageBean> {
        override fun createFromParcel(parcel: Parcel): FastMessageBean {
            return FastMessageBean(parcel)
        }

        override fun newArray(size: Int): Array<FastMessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
