/*
 * Lists the supported third-party platforms, each with a lowercase string key, plus NONE for no
 * platform.
 */
package tv.athena.thirdparty.api

/**
 * 第三方产品key
 */
enum class ThirdPartyProduct(val key: String) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    TWITTER("twitter"),
    INSTAGRAM("instagram"),
    TWITCH("twitch"),
    VK("vk"),
    LINE("line"),
    WECHAT("wechat"),
    WEIBO("weibo"),
    QQ("qq"),
    SNAPCHAT("snapchat"),
    MOBILE("mobile"),
    NONE("");
}
