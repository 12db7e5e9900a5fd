/*
 * Shows an update prompt built from an AppInfoEntity passed in the fragment arguments, with its
 * views filled in setupViews, which the parent dialog calls from onViewCreated. The mandatory flag
 * decides whether the dialog can be cancelled, whether the not-now button is shown and whether OK
 * closes the dialog. OK opens the app's page in a store chosen by the build channel. Not-now
 * appends the version code to an ignore string kept in HomeConfig.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.solbevio.allstudy.R
import com.solbevio.allstudy.config.AppInfoEntity
import com.solbevio.allstudy.module.home.helper.HomeConfig
import com.yy.evnelor.utils.ToastUtils
import shared.core.kit.AppEnv

class AppUpdateDialog: HomeCommonOkDialog() {

    private var appInfo: AppInfoEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaces the parent's layout, so this layout must still contain every mTvLiveCommon view
        // id that setupViews looks up.
        return inflater.inflate(R.layout.dialog_home_app_update, container, false)
    }

    override fun setupViews() {
        // A missing or differently typed argument leaves appInfo null, so the title ends with an
        // empty version, the message is empty, and the dialog cannot be cancelled.
        appInfo = arguments?.getSerializable("KEY_APP_UPDATE_DIALOG_PARAMS") as? AppInfoEntity
        // "0" marks an optional update, which may be dismissed
        isCancelable = appInfo?.isMandatory == "0"

        requireView().findViewById<TextView>(R.id.mTvLiveCommonTitle).isVisible = true
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).isVisible = (appInfo?.isMandatory == "0")

        val versionName = appInfo?.versionName ?: ""
        requireView().findViewById<TextView>(R.id.mTvLiveCommonTitle).text = "${getString(R.string.home_update_version)} $versionName"

        val msg = appInfo?.updateMsg ?: ""
        requireView().findViewById<TextView>(R.id.mTvLiveCommonMsg).text = msg

        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).text = getString(R.string.home_not_now)
        val mTvLiveCommonOk = requireView().findViewById<TextView>(R.id.mTvLiveCommonOk)
        mTvLiveCommonOk.paint.isFakeBoldText = true
        mTvLiveCommonOk.text = getString(R.string.home_update_ok)
        requireView().findViewById<TextView>(R.id.mTvLiveCommonOk).setOnClickListener {
            // Falls back to the app's own package id when AppEnv has none.
            launchAppMarket(AppEnv.sApplicationContext, AppEnv.appPackageName ?: "com.solbevio.allstudy")
            // A mandatory ("1") update keeps the dialog up after the store opens; others close it.
            if(appInfo?.isMandatory != "1") dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).setOnClickListener {
            // Codes are joined with "##": a stored "##12" plus versionCode 13 becomes "##12##13",
            // and the first write from nothing is "##12".
            val allIgnoreVersionCode = HomeConfig.instance.getAppIgnoreVersion() ?: ""
            appInfo?.versionCode?.let {
                HomeConfig.instance.setAppIgnoreVersion("$allIgnoreVersionCode##$it")
            }
            // The dialog also closes when versionCode is null and nothing was stored.
            dismissAllowingStateLoss()
        }
    }

    private fun launchAppMarket(context: Context, packageName: String) {
        // The channel picks both the target store package and the store name used in the failure
        // toast.
        val isHuawei = AppEnv.channel == "huawei" || AppEnv.channel == "yy"
        try {
            // An empty package name returns at once, without opening a store or showing the toast.
            if (TextUtils.isEmpty(packageName)) {
                return
            }
            val uri = Uri.parse("market://details?id=$packageName")
            val it = Intent(Intent.ACTION_VIEW, uri)
            it.setPackage(  if (isHuawei) "com.huawei.appmarket" else "com.android.vending")
            // Needed because the caller passes the application context, which has no activity task
            // of its own.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        } catch (e: Exception) {
            // Any exception from the launch ends here, such as no app handling the intent for that
            // store package, and shows the error text naming the store.
            ToastUtils.instance.showToast(AppEnv.currentContext, AppEnv.sApplicationContext.getString(R.string.app_update_error, if (isHuawei) "Huawei AppGallery" else "Google Play"), 1)
        }
    }

    companion object
}
