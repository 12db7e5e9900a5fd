/*
 * Parcelable pair of a channel type and JSON array text, carrying one batch of offline messages
 * through IPushUnreadCallback. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: type first, then jsonString.
 */
package com.yy.pushsvc.services.outline.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** A batch of offline messages (JSON array text) fetched on one channel type, sent across the binder. */
public class PushUnreadMsg implements Parcelable {
    public String type;
    public String jsonString;

    public PushUnreadMsg(String type, String jsonString) {
        this.type = type;
        this.jsonString = jsonString;
    }

    /**
     * The order must mirror writeToParcel, or type and jsonString come out swapped.
     */
    protected PushUnreadMsg(Parcel in) {
        type = in.readString();
        jsonString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(jsonString);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Stub uses CREATOR to rebuild the message on the receiving side; Parcelable requires this
     * static field by name.
     */
    public static final Creator<PushUnreadMsg> CREATOR = new Creator<PushUnreadMsg>() {
        @Override
        public PushUnreadMsg createFromParcel(Parcel in) {
            return new PushUnreadMsg(in);
        }

        @Override
        public PushUnreadMsg[] newArray(int size) {
            return new PushUnreadMsg[size];
        }
    };

    @Override
    public String toString() {
        return "PushUnreadMsg{type=" + type + ", json=" + jsonString + "}";
    }
}
