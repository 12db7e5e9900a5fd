/*
 * Extends Parcelable with a nested Creator type and redeclares the two methods implementers must
 * provide.
 */
package tv.athena.util

import android.os.Parcel
import android.os.Parcelable

interface KotlinParcelable : Parcelable {
    class Creator<out T : KotlinParcelable>

    override fun writeToParcel(parcel: Parcel, flags: Int)

    override fun describeContents(): Int
}
