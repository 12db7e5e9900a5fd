package tv.athena.auth.api

/** Where the sign-in stands. */
enum class AuthState { NOTLOGIN, LOGINING, LOGINED }
