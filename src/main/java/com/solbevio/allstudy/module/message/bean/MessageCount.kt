/*
 * The two counts are written to and read from the parcel in one fixed order, so MessageCount can
 * travel in fragment arguments, as MessageCenterFragment reads it under "message_data_key".
 */
package com.solbevio.allstudy.module.message.bean

import android.os.Parcel
import android.os.Parcelable

/** The user's unread messages: system and interactive. */
data class MessageCount(val systemMessageUnreadNum: Int = 0, val interactionMessageUnreadNum: Int = 0) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(systemMessageUnreadNum)
        dest.writeInt(interactionMessageUnreadNum)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MessageCount> {
        /**
         * The reads follow the order of writeToParcel, system count first, then interactive;
         * swapping either side would swap the two counts.
         */
        override fun createFromParcel(source: Parcel) = MessageCount(source.readInt(), source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<MessageCount>(size)
    }
}
