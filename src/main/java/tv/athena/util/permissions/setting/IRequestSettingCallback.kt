package tv.athena.util.permissions.setting

/** Told when the user comes back from the system's permission settings page. */
interface IRequestSettingCallback {
    fun onFromSettingReturn()
}
