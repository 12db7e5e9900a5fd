/*
 * Opens a settings screen for this app's permissions. It picks a ROM-specific screen when RomType
 * reports a recognised ROM, and the generic application-details screen otherwise. start() launches
 * the chosen intent through the fragment, so the result comes back with the caller's request code.
 * It falls back to the details intent when there is no ROM-specific intent or launching it throws.
 * Each ROM builder passes the package name under the extra key its screen reads. Some builders
 * switch to the details screen on newer SDK levels or ROM versions.
 */
package app.permission.setting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.fragment.app.Fragment

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import shared.core.kit.logging.logger.Logger2
import app.permission.rom.RomType

import tv.athena.util.permissions.setting.ISettingPage

class VendorSettingPage(permissionFragment: Fragment) : ISettingPage {

    private val tag = "permissions_SettingPage"

    private val fragment = permissionFragment
    /**
     * The !! makes construction throw if the fragment has no context yet, so it must be attached
     * before this page is created.
     */
    private val appContext = permissionFragment.context!!

    /**
     * Returns true as soon as one launch succeeds. It returns false only when the app-details
     * launch also throws, and each failure is logged.
     */
    override fun start(requestCode: Int): Boolean {
        var intent = createSettingIntent(appContext)
        if (intent != null) {
            try {
                fragment.startActivityForResult(intent, requestCode)
                return true
            } catch (e: Exception) {
                Logger2.error(tag, "start11", e)
            }
        }
        intent = createAppDetailsIntent(appContext)
        try {
            fragment.startActivityForResult(intent, requestCode)
            return true
        } catch (e: Exception) {
            Logger2.error(tag, "start22", e)
        }
        return false
    }

    /**
     * Returns null for an unrecognised ROM, which sends start() straight to the app-details
     * intent.
     */
    private fun createSettingIntent(context: Context): Intent? {
        val rom = RomType.currentRom()
        if (rom == RomType.huaweiRom()) {
            return createHuaweiIntent(context)
        } else if (rom == RomType.miuiRom()) {
            return createMiuiIntent(context)
        } else if (rom == RomType.oppoRom()) {
            return createColorIntent(context)
        } else if (rom == RomType.vivoRom()) {
            return createVivoIntent(context)
        } else if (rom == RomType.meizuRom()) {
            return createMeizuIntent(context)
        }
        return null
    }

    private fun createAppDetailsIntent(context: Context): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        return intent
    }

    /**
     * From SDK 23 on, this returns the generic details screen; below that, it targets an explicit
     * permission manager component.
     */
    private fun createHuaweiIntent(context: Context): Intent? {
        return if (Build.VERSION.SDK_INT >= 23) {
            createAppDetailsIntent(context)
        } else {
            val intent = Intent()
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent
        }
    }

    /**
     * Same pattern with a cutoff of SDK 24; below it, an action, a package extra and an explicit
     * component are all set.
     */
    private fun createMeizuIntent(context: Context): Intent? {
        return if (Build.VERSION.SDK_INT >= 24) {
            createAppDetailsIntent(context)
        } else {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.putExtra("packageName", context.packageName)
            intent.component = ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
            intent
        }
    }

    private fun createColorIntent(context: Context): Intent? {
        val intent = Intent()
        intent.putExtra("packageName", context.packageName)
        intent.component = ComponentName(
            "com.color.safecenter",
            "com.color.safecenter.permission.PermissionManagerActivity"
        )
        return intent
    }

    private fun createVivoIntent(context: Context): Intent? {
        val intent = Intent()
        intent.putExtra("packagename", context.packageName)
        intent.component = ComponentName(
            "com.vivo.permissionmanager",
            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
        )

        // If no activity matches the first component, the second one is returned without a check.
        // A failure to launch it is caught in start(), which then falls back to app details.
        return if (isIntentResolvable(context, intent)) {
            intent
        } else {
            intent.component = ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"
            )
            intent
        }
    }

    private fun createMiuiIntent(context: Context): Intent? {
        val version: String = getSystemProperty(RomType.miuiVersionProperty())
        // A version containing neither digit gets the details screen, e.g. "V12". "V8", or an
        // empty string from a failed lookup, gets the permission editor intent.
        return if (!TextUtils.isEmpty(version) && !version.contains("7") && !version.contains("8")) {
            createAppDetailsIntent(context)
        } else {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", context.packageName)
            intent
        }
    }

    /**
     * 判断Intent是否可用
     */
    private fun isIntentResolvable(context: Context, intent: Intent): Boolean {
        // Resolvable means the package manager lists at least one activity for the intent.
        return context.packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        ).size > 0
    }

    /**
     * 通过command获取系统信息
     */
    private fun getSystemProperty(propName: String): String {
        var reader: BufferedReader? = null
        return try {
            // Runs the getprop command and takes the first line of its output. An IOException is
            // logged and yields an empty string.
            val p = Runtime.getRuntime().exec("getprop $propName")
            reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
            val line: String = reader.readLine()
            line
        } catch (e: IOException) {
            Logger2.error(tag, "getSystemProperty", e)
            ""
        } finally {
            // Runs on both paths; the reader is still null if exec threw before it was created.
            try {
                reader?.close()
            } catch (e: IOException) {
                Logger2.error(tag, "getSystemProperty", e)
            }
        }
    }

}
