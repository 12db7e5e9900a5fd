package base.account.login.util

/** Whether user_image_ban_tip takes the ban reason before the ban duration; the app's template takes the duration first. */
object BanDisplayOrder {
    fun isReversed() = false
}
