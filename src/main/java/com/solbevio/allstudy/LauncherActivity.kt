/*
 * Serves as the entry activity. It logs a launch event and, when MainActivity is not already
 * running, reports whether the start came from a push notice. It then asks for any missing runtime
 * permissions. When none are missing, or when the permission dialog returns a result, it forwards
 * its own intent to MainActivity and finishes.
 */
package com.solbevio.allstudy

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.yy.evnelor.module.push.PushHelper
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/**
 *
 * 启动入口Activity
 */
class LauncherActivity : AppCompatActivity() {

    /**
     * Checked in onRequestPermissionsResult, so only this activity's own permission request moves
     * on to MainActivity.
     */
    @JvmField val requestCode = 1002
    @JvmField val logTag = "LauncherActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.info(logTag) { "LaunchActivity onCreate intent: $intent object: ${this@LauncherActivity}" }
        reportLaunch()
        checkPermissions()
    }

    fun reportLaunch() {
        ReportManager.report(
            EventBuilder.create()
                .event("10001")
                .subEvent("0002")
        )
    }

    fun checkPermissions() {
        if (!MainActivity.isRunning()) {
            val notice = PushHelper.parseNotice(
                intent?.getStringExtra(
                    "payload"
                )
            )
            // key1 is 1 when parseNotice returns null for the payload extra and 2 otherwise; key2
            // carries the notice's push id or an empty string.
            ReportManager.report(
                EventBuilder.create()
                    .event("10001")
                    .subEvent("0001")
                    .put("key1", if (notice == null) "1" else "2")
                    .put("key2", notice?.pushId() ?: "")
            )
        }
        val permArray = mutableListOf<String>()
        if (!hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            permArray.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (!hasPermission(this, Manifest.permission.CAMERA)) {
            permArray.add(Manifest.permission.CAMERA)
        }
        if (!hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // RECORD_AUDIO is added only when the environment does not skip it; the other three are
        // added whenever not yet granted.
        if (!AppEnv.skipAudioPermission() && !hasPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            permArray.add(Manifest.permission.RECORD_AUDIO)
        }
        if (permArray.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permArray.toTypedArray(), requestCode)
        } else {
            toMain()
        }
    }

    fun toMain() {
        // Reuses the launching intent, so its extras, such as the push payload, reach
        // MainActivity; finish removes the launcher from the back stack.
        intent.setClass(this, MainActivity::class.java)
        startActivity(intent)
        finish()
        Logger2.info(logTag) { "LaunchActivity to main!" }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Moves on whether the permissions were granted or denied; an empty result array, as on an
        // interrupted request, leaves the launcher on screen.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            toMain()
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        val check = ContextCompat.checkSelfPermission(context, permission)
        return check == PackageManager.PERMISSION_GRANTED
    }
}
