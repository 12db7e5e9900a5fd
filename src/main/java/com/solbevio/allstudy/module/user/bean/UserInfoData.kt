/*
 * Holds a viewed user's profile, social counts, relation flags and StudyStatus, and flattens all
 * of it into a Parcel. writeToParcel and createFromParcel must keep the same nine-field order,
 * with the two nested objects written and read through the Parcelable mechanism.
 */
package com.solbevio.allstudy.module.user.bean

import android.os.Parcel
import android.os.Parcelable

import com.tallania.login.bean.UserInfoCore

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
class UserInfoData(
    val userInfo: UserInfoCore?,
    val currentTime: Long?,
    //关注人数
    val followCnt: Int?,
    //粉丝数
    val followerCnt: Int?,
    //搭子数
    val partnerCnt: Int?,
    //关注状态 0 未关注 1 已关注
    val followStatus: Int?,
    //和该用户是搭子关系 0 未加入 1是已加入
    val partnerStatus: Int?,
    //黑名单 0 否 1 是
    val blockStatus: Int?,
    val studyStatus: StudyStatus?
) : Parcelable {
    /**
     * Null Int and Long fields are stored as 0, so after a round trip a missing followStatus reads
     * as 0, the same as not followed per its comment.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.apply {
            // A null userInfo is written as a null marker, which readParcelable turns back into
            // null.
            writeParcelable(userInfo, 0)
            writeLong(currentTime ?: 0)
            writeInt(followCnt ?: 0)
            writeInt(followerCnt ?: 0)
            writeInt(partnerCnt ?: 0)
            writeInt(followStatus ?: 0)
            writeInt(partnerStatus ?: 0)
            writeInt(blockStatus ?: 0)
            writeParcelable(studyStatus, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoData> {
        /**
         * Returns null when given no parcel.
         */
        override fun createFromParcel(parcel: Parcel?): UserInfoData? {
            return parcel?.let {
                UserInfoData(
                    // writeParcelable stores the class name first, so read back with readParcelable
                    it.readParcelable<UserInfoCore>(UserInfoCore::class.java.classLoader),
                    it.readLong(),
                    it.readInt(),
                    it.readInt(),
                    it.readInt(),
                    it.readInt(),
                    it.readInt(),
                    it.readInt(),
                    it.readParcelable<StudyStatus>(StudyStatus::class.java.classLoader)
                )
            }
        }

        override fun newArray(size: Int): Array<UserInfoData?> {
            return arrayOfNulls(size)
        }
    }


}
