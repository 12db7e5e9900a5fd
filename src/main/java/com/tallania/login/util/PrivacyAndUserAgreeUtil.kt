/*
 * Opens the user agreement or privacy policy web page using a URL taken from a remote config list
 * keyed by country code. Both public entry points first call checkNetworkAvailable, which shows a
 * toast and returns true when offline, so they stop early. Otherwise fetchBaseInfoConfig picks a
 * config bean, and openWebPage passes any non-blank URL to the navigation service.
 */
package com.tallania.login.util

import android.content.Context
import androidx.annotation.StringRes
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import network.util.NetworkUtils2
import shared.base.common.web.WebParamsBuilder
import com.google.gson.reflect.TypeToken
import com.yy.login.R
import com.yy.evnelor.helper.AppConfigHelper
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils

object PrivacyAndUserAgreeUtil {

    /**
     * 查看用户协议
     */
    public fun openUserAgreement() {
        if (checkNetworkAvailable()) return
        val baseInfo = fetchBaseInfoConfig()
        // A missing bean or a null URL becomes an empty string, so the blank check below skips
        // navigation instead of opening an empty page.
        val url = baseInfo?.user_agreement_url ?: ""
        if (url.isNotBlank()) openWebPage(url)
    }

    /**
     * 查看隐私协议
     */
    public fun openPrivacyPolicy() {
        if (checkNetworkAvailable()) return
        val baseInfo = fetchBaseInfoConfig()
        val url = baseInfo?.privacy_url ?: ""
        if (url.isNotBlank()) openWebPage(url)
    }

    /**
     * 无网络时提示并返回 true
     */
    fun checkNetworkAvailable(
        context: Context = AppEnv.currentContext(),
        @StringRes strRes: Int = R.string.no_net
    ): Boolean {
        // A true result means there is no network, and the toast has already been shown. The
        // defaults use the current context and the no_net string.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getString(strRes), 0)
            return true
        }
        return false
    }

    /**
     * 打开网页
     */
    fun openWebPage(url: String) {
        EvneLorManager.navService().startWeb(WebParamsBuilder.build {
            this.url = url
            this.enableRefresh = false
        })
    }

    /**
     * 获取基础配置：优先匹配国家码，否则使用 default
     */
    fun fetchBaseInfoConfig(): BaseInfoConfigBean? {
        try {
            val countryCode = EvneLorManager.getAppInfo().getCountryCode()
            val list = AppConfigHelper.getConfigList(
                "base_info_config",
                object : TypeToken<List<BaseInfoConfigBean>>() {}
            )
            Logger2.info("PrivacyAndUserAgreeUtil") { "getPrivacyAndUserAgree code=$countryCode bean=$list" }
            var defaultBean: BaseInfoConfigBean? = null
            // The first entry whose code matches the country code, ignoring case, is returned at
            // once. Otherwise the last entry whose code is exactly "default" is used. For example,
            // with [default, US], "us" returns US, "FR" returns default, and a list with no
            // default entry or a null list gives null.
            list?.forEach { bean ->
                if (bean.code == "default") defaultBean = bean
                if (bean.code.equals(countryCode, true)) {
                    Logger2.info("PrivacyAndUserAgreeUtil") { "getPrivacyAndUserAgree find $countryCode" }
                    return bean
                }
            }
            Logger2.info("PrivacyAndUserAgreeUtil") { "getPrivacyAndUserAgree use default $countryCode" }
            return defaultBean
        } catch (e: Exception) {
            Logger2.error("PrivacyAndUserAgreeUtil", e) { "getPrivacyAndUserAgree fail" }
            return null
        }
    }
}
