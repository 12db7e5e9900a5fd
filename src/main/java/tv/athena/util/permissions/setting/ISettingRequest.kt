package tv.athena.util.permissions.setting

import tv.athena.util.permissions.helper.Action

/** Sends the user to the permission settings page; the action runs on the way back. */
interface ISettingRequest {
    fun onReturn(returnAction: Action<Unit>): ISettingRequest

    fun start()
}
