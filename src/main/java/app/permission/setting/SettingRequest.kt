/*
 * Stores a callback through onReturn and returns itself for chaining. start() passes the activity
 * and this object to PermissionHelper. When onFromSettingReturn fires, the stored callback runs
 * after a 100 ms delay.
 */
package app.permission.setting

import androidx.fragment.app.FragmentActivity

import tv.athena.util.permissions.helper.Action
import tv.athena.util.permissions.helper.PermissionHelper
import tv.athena.util.permissions.setting.IRequestSettingCallback
import tv.athena.util.permissions.setting.ISettingRequest

class SettingRequest(private val activity: FragmentActivity) : IRequestSettingCallback, ISettingRequest {

    var returnAction: Action<Unit>? = null

    override fun onFromSettingReturn() {
        // The callback is read when the delayed block runs, so if none has been set by then,
        // nothing happens.
        PermissionHelper.a().postDelayed({
            returnAction?.onAction(Unit)
        }, 100L)
    }

    override fun onReturn(returnAction: Action<Unit>): ISettingRequest {
        this.returnAction = returnAction
        return this
    }

    override fun start() {
        PermissionHelper.a(activity.supportFragmentManager)
            .b(activity, this)
    }

}
