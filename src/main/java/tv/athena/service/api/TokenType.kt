package tv.athena.service.api

import tv.athena.annotation.ProguardKeepClass

/**
 * The annotation keeps this enum from being stripped or renamed by ProGuard. Its number lives in
 * value.
 */
@ProguardKeepClass()
enum class TokenType(val value: Int) {
    //0 新udb token 2.0之后
    TYPE_NEW_UDB_TOKEN(0),

    //1 token 仅用于测试 需要作为登入的用户名
    TYPE_THIRD_USER_TOKEN(1),

    //2 旧 udb token 2.0之前
    TYPE_YY_UDB_TOKEN(2)
}
