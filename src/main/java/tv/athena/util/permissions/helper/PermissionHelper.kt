package tv.athena.util.permissions.helper

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.permission.setting.VendorSettingPage
import tv.athena.util.permissions.setting.IRequestSettingCallback

/** The permission library's helpers: [a] the main-thread handler, [a] (fm) the page-opening fragment of an activity. */
object PermissionHelper {
    private const val TAG = "permission_helper_fragment"
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun a(): Handler = handler

    /** The activity's headless fragment that opens the settings page and hears the way back, added once. */
    @JvmStatic
    fun a(fragmentManager: FragmentManager): SettingFragment {
        (fragmentManager.findFragmentByTag(TAG) as? SettingFragment)?.let { return it }
        return SettingFragment().also { fragmentManager.beginTransaction().add(it, TAG).commitNow() }
    }

    class SettingFragment : Fragment() {
        private var callback: IRequestSettingCallback? = null

        /** Opens the vendor's permission settings page (or the app's details); [callback] hears the return. */
        fun b(activity: FragmentActivity, callback: IRequestSettingCallback) {
            this.callback = callback
            VendorSettingPage(this).start(REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_CODE) callback?.onFromSettingReturn()
        }
    }

    private const val REQUEST_CODE = 0x5E7
}
