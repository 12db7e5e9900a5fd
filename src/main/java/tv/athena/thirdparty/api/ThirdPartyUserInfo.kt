/*
 * Holds the result of a successful third-party login: token, open id, user name, gender, avatar
 * Uri and extra info.
 */
package tv.athena.thirdparty.api

import android.net.Uri

class ThirdPartyUserInfo(
        val token: String,
        val openId: String,
        val userName: String,
        val gender: Int,
        val headerUri: Uri,
        val extInfo: String
) {
    /**
     * Unlike the constructor fields, code is mutable and starts blank, so it can be set after the
     * object is created.
     */
    var code: String = ""

    /**
     * Prints token and code in full.
     */
    override fun toString(): String {
        return "ThirdPartyUserInfo(token='$token', code='$code', openId='$openId', " +
                "userName='$userName', gender=$gender, headerUri=$headerUri, extInfo=$extInfo)"
    }
}
