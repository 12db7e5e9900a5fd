package tv.athena.util.permissions.setting

/** One way to open the permission settings page; false when none could be opened. */
interface ISettingPage {
    fun start(requestCode: Int): Boolean
}
