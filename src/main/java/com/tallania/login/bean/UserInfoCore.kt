/*
 * Holds a user's profile fields and carries them across Android Parcel boundaries. writeToParcel
 * and CREATOR.createFromParcel handle the ten fields in the same order, because a Parcel stores
 * values by position and not by name. Null gender and grade are written as 0, so after a round
 * trip they come back as 0, not null.
 */
package com.tallania.login.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserInfoCore(
    var nickname: String?, //昵称
    var avatar: String?, //头像
    var birth: String?, // 生日
    var gender: Int?, // 性别
    var grade: Int?, // 年级
    var cover: String?, // 封面
    var studyDeclaration: String?, // 个性签名
    var studyLevel: IdentityBean?, // 身份
    var mobile: String?, //手机号码
    val openId:String
):Parcelable {
    /**
     * Writes nothing when the parcel is null.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.let {
            it.writeString(nickname)
            it.writeString(avatar)
            it.writeString(birth)
            it.writeInt(gender?:0)
            it.writeInt(grade?:0)
            it.writeString(cover)
            it.writeString(studyDeclaration)
            // It is written with flags 0, and the reader passes IdentityBean's class loader so the
            // nested object can be rebuilt.
            it.writeParcelable(studyLevel, 0)
            it.writeString(mobile)
            it.writeString(openId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<UserInfoCore?> {
        override fun createFromParcel(parcel: Parcel?): UserInfoCore? {
            return parcel?.let {
                val nickname = parcel.readString()
                val avatar = parcel.readString()
                val birth = parcel.readString()
                val gender = parcel.readInt()
                val grade = parcel.readInt()
                val cover = parcel.readString()
                val studyDeclaration = parcel.readString()
                val studyLevel = parcel.readParcelable<IdentityBean>(IdentityBean::class.java.classLoader)
                val mobile = parcel.readString()
                // openId is non-null in the constructor, so a null string at this position in the
                // parcel throws here.
                val openId = parcel.readString()!!
                UserInfoCore(nickname, avatar, birth, gender, grade, cover, studyDeclaration, studyLevel, mobile,openId)
            }
        }

        override fun newArray(size: Int): Array<UserInfoCore?> {
            return arrayOfNulls(size)
        }

    }
}
