/*
 * Holds a user's today and cumulative study figures and turns them into a Parcel and back, writing
 * six fixed-width values in one order that createFromParcel reads back in the same order.
 */
package com.solbevio.allstudy.module.user.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class StudyStatus(

    //0 是未学习 1 是学习中 2 是已经结束
    val todayStatus: Int?,
    //今日学习时长，单位是s
    val todayStudyDuration: Int?,
    //今日是在什么时间开始学习的，单位是ms
    val startTime: Long?,
    //上一次的时间更新到现在过去了多久，单位是ms
    val lastTime: Long?,
    //已经连续打卡多少天了
    val totalStudyDay: Int?,
    //截止当前总共学习多长时间
    val totalStudyDuration: Long?
) : Parcelable {
    /**
     * Each null is written as 0, so a field that was null comes back as 0; for example, a null
     * startTime is read back as 0L.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.apply {
            writeInt(todayStatus ?: 0)
            writeInt(todayStudyDuration ?: 0)
            writeLong(startTime ?: 0)
            writeLong(lastTime ?: 0)
            writeInt(totalStudyDay ?: 0)
            writeLong(totalStudyDuration ?: 0)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must match writeToParcel's Int/Long sequence exactly; swapping any pair would shift
     * every later value.
     */
    companion object CREATOR : Parcelable.Creator<StudyStatus> {
        override fun createFromParcel(parcel: Parcel?): StudyStatus? {
            return parcel?.let {
                StudyStatus(
                    it.readInt(),
                    it.readInt(),
                    it.readLong(),
                    it.readLong(),
                    it.readInt(),
                    it.readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<StudyStatus?> {
            return arrayOfNulls(size)
        }
    }
}
