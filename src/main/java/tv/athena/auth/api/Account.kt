/*
 * Holds one user's account data, built through the nested Builder. The Builder can start blank or
 * copy an existing Account. Account reads every property from the builder once, at construction,
 * so changing the builder after build() leaves the built account untouched. Equality and hashing
 * use six properties and leave out thirdInfo, which is the only property that can be reassigned
 * after construction.
 */
package tv.athena.auth.api

import android.net.Uri
import tv.athena.thirdparty.api.ThirdPartyProduct

class Account(builder: Builder) {

    val userId: Long = builder.userId

    val name: String = builder.name

    val isNewUser: Boolean = builder.isNewUser

    val headUrl: Uri = builder.headUrl

    val thirdPartyProduct: ThirdPartyProduct = builder.thirdPartyProduct

    val autoLogin: Boolean = builder.autoLogin

    /**
     * This is the only mutable property. Equality and hashing ignore it, so reassigning it never
     * changes how an account compares.
     */
    var thirdInfo: String = builder.thirdInfo

    /**
     * A blank Builder defaults to NONE, so an account built without setThirdPartyProduct reports
     * false here.
     */
    fun isThirdPartyType(): Boolean = thirdPartyProduct != ThirdPartyProduct.NONE

    /**
     * 0 is the Builder's default userId, so an account built without setUserId is invalid.
     */
    fun isValid(): Boolean = userId != 0L

    companion object {

        val USER_ID_FIELD = "userId"

        val NAME_FIELD = "name"

        val NEW_USER = "new_user"

        val USER_HEAD_URL = "headUrl"

        val THIRD_PARTY_PRODUCT = "third_party_product"

        val AUTO_LOGIN = "auto_login"

        var THIRD_INFO = "third_info"
    }


    /**
     * Passing an account copies all seven of its values, so one field can be changed and the rest
     * kept. Passing null gives 0, "", false, Uri.EMPTY, NONE, false and "".
     */
    class Builder(account: Account? = null) {
        var userId: Long = account?.userId ?: 0L

        var name: String = account?.name ?: ""

        var isNewUser: Boolean = account?.isNewUser ?: false

        var headUrl: Uri = account?.headUrl ?: Uri.EMPTY

        var thirdPartyProduct: ThirdPartyProduct = account?.thirdPartyProduct ?: ThirdPartyProduct.NONE

        var autoLogin: Boolean = account?.autoLogin ?: false

        var thirdInfo: String = account?.thirdInfo ?: ""

        fun build(): Account {
            return Account(this)
        }

        /**
         * Each setter returns the same builder so calls chain, as in
         * Builder().setUserId(5).setName("a").build().
         */
        fun setUserId(userId: Long) : Builder {
            this.userId = userId
            return this
        }

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun setNewUser(isNewUser: Boolean): Builder {
            this.isNewUser = isNewUser
            return this;
        }

        fun setHeadUrl(headUrl: Uri): Builder {
            this.headUrl = headUrl
            return this
        }

        fun setThirdPartyProduct(thirdPartyProduct: ThirdPartyProduct): Builder {
            this.thirdPartyProduct = thirdPartyProduct
            return this
        }

        fun setAutoLogin(autoLogin: Boolean): Builder {
            this.autoLogin = autoLogin
            return this
        }

        fun setThirdInfo(thirdInfo: String): Builder {
            this.thirdInfo = thirdInfo
            return this
        }
    }

    /**
     * The class must match exactly, then six properties are compared. Two accounts that differ
     * only in thirdInfo are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Account

        if (userId != other.userId) return false
        if (name != other.name) return false
        if (isNewUser != other.isNewUser) return false
        if (headUrl != other.headUrl) return false
        if (thirdPartyProduct != other.thirdPartyProduct) return false
        if (autoLogin != other.autoLogin) return false

        return true
    }

    /**
     * Hashes the same six properties as equals, in the same order, with multiplier 31, so equal
     * accounts always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isNewUser.hashCode()
        result = 31 * result + headUrl.hashCode()
        result = 31 * result + thirdPartyProduct.hashCode()
        result = 31 * result + autoLogin.hashCode()
        return result
    }

    /**
     * Unlike equals, this prints thirdInfo as well.
     */
    override fun toString(): String {
        return "Account(userId=$userId, name='$name', isNewUser=$isNewUser, headUrl='$headUrl', thirdPartyProduct='$thirdPartyProduct', autoLogin=$autoLogin, thirdInfo='$thirdInfo')"
    }

}
