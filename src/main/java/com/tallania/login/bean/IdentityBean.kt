/*
 * Identity option holding an id, an optional name and description, and a mutable selected flag,
 * written to and read from a Parcel by hand.
 */
package com.tallania.login.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Des     身份选项数据类
 */
@Keep
data class IdentityBean(val id: Int, val name: String?, val desc: String?, var selected: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // Fields go out in the order id, name, desc, selected; createFromParcel must read them in
        // that same order.
        if (parcel != null) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(desc)
            parcel.writeBoolean(selected)
        }
    }


    companion object CREATOR : Parcelable.Creator<IdentityBean> {

        override fun createFromParcel(parcel: Parcel?): IdentityBean? {
            // A null parcel yields null instead of an instance.
            return if (parcel != null) {
                IdentityBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readBoolean())
            } else null
        }

        override fun newArray(size: Int): Array<IdentityBean?> {
            // The array holds size nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
