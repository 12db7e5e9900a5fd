/*
 * Chooses the release and test backend hosts for the user's area code and hands them to
 * HostConfig. initRegion registers for events and clears the saved host if the build flavor
 * changed. It then reuses the saved host when its areaCode matches the current code, and otherwise
 * searches the built-in list. The first ConfigChangedEvent repeats the lookup against the
 * "region_host" app config list and then unregisters. updateCountryCode runs the same lookup on
 * demand. When no entry matches, useDefaultRegion saves and applies fixed fallback hosts.
 */
package com.solbevio.allstudy.base.init

import com.tallania.login.util.CountryUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.solbevio.allstudy.module.envsetting.regionchoose.EnvRegionHelper
import com.solbevio.allstudy.module.envsetting.regionchoose.RegionHostBean
import com.solbevio.allstudy.module.home.helper.HomeConfig
import com.yy.evnelor.helper.AppConfigHelper
import framework.runtime.config.event.model.ConfigChangedEvent
import base.core.event.bus.ComponentRegistry
import shared.core.kit.AppEnv
import shared.platform.core.host.HostConfig
import shared.core.kit.logging.logger.Logger2
import shared.platform.core.status.AppStatus
import tv.athena.annotation.MessageBinding

/**
 * 区域域名的切换，sp 优先
 */
object RegionInit {


    /**
     * Only the first ConfigChangedEvent is acted on. The flag is set before the QA check, so QA
     * builds also stop listening after one event.
     */
    private var configUpdated = false

    /**
     * The JSON is parsed once, on the first getLocalRegions call. A null from a syntax error is
     * cached too and is never parsed again.
     */
    private val localDataLazy by lazy { parseRegionJson() }

    private fun parseRegionJson(): List<RegionHostBean>? {
        // QA builds carry a single CN entry, while other builds carry four. For example, code "91"
        // maps to the in host, and "81" and "82" share the sg host.
        val listJsonStr = if (AppEnv.isQA()) {
            """
[{"areaCode":86,"code":"CN","name":"中国","host":"cn.regionhost.example","test":"test-cn.regionhost.example"}]
    """
        } else {
            """
[{"areaCode":86,"code":"CN","name":"中国","host":"sg.regionhost.example","test":"test-hk.regionhost.example"},
{"areaCode":91,"code":"IN","name":"印度","host":"in.regionhost.example","test":"test-hk.regionhost.example"},
{"areaCode":81,"code":"JP","name":"日本","host":"sg.regionhost.example","test":"test-hk.regionhost.example"},
{"areaCode":82,"code":"KR","name":"韩国","host":"sg.regionhost.example","test":"test-hk.regionhost.example"}]
    """
        }
        return try {
            return Gson().fromJson<List<RegionHostBean>>(listJsonStr, LocalRegionListType().type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }


    @MessageBinding
    fun onRefreshConfigEvent(changedEvent: ConfigChangedEvent) {
        if (configUpdated) return
        configUpdated = true
        ComponentRegistry.unregister(this)

        // QA builds unregister but keep whichever host initRegion already applied.
        if (AppEnv.isQA()) return
        val configList = AppConfigHelper.instance.getConfigList("region_host", ConfigRegionListType())
        Logger2.log("RegionInit") { "update by app config" }
        // If the config list is null, updateRegion does nothing, so the current host stays and no
        // default is applied.
        updateRegion(configList, EnvRegionHelper.instance.getAreaCode())
    }

    /**
     * 测试版和生产版环境默认分区
     */
    fun useDefaultRegion(regionCode: String) {
        val regionHostBean = if (AppEnv.isQA()) {
            RegionHostBean(regionCode, CountryUtils.getCountry2(), "default", "cn.regionhost.example", "test-cn.regionhost.example")
        } else {
            RegionHostBean(
                regionCode,
                CountryUtils.getCountry2(),
                "default",
                "sg.regionhost.example",
                "test-hk.regionhost.example"
            )
        }
        // The helper's copy is read back with !!. What gets applied is what EnvRegionHelper
        // returns after saving, and a null return throws.
        EnvRegionHelper.instance.saveRegionHost(regionHostBean)
        applyRegionHost(EnvRegionHelper.instance.getRegionHost()!!)
        Logger2.log("RegionInit") { "updateRegion not found, usingDefault $regionCode" }
    }


    fun initRegion() {
        // Registration comes first so that a ConfigChangedEvent posted after startup reaches
        // onRefreshConfigEvent.
        ComponentRegistry.register(this)
        val code = EnvRegionHelper.instance.getAreaCode()
        // This must run before the saved host is read, so that a host saved under another flavor
        // is discarded.
        checkDifferentFlavor()
        val regionHostBean = EnvRegionHelper.instance.getRegionHost()
        Logger2.log("RegionInit") { "init region host code=$code sp=$regionHostBean" }
        // This is an exact, case-sensitive match. A saved host for a different code falls through
        // to the built-in list, which updateRegion matches ignoring case.
        if (regionHostBean != null && regionHostBean.areaCode == code) {
            Logger2.log("RegionInit") { "using sp region host" }
            applyRegionHost(regionHostBean)
        } else {
            val regions = getLocalRegions()
            updateRegion(regions, code)
        }
        AppStatus.instance.refresh()
    }


    /**
     * 检查不同的flavor，如果需要转换了，那么重置历史数据
     */
    private fun checkDifferentFlavor() {
        val flavor = HomeConfig.instance.getFlavorName()
        Logger2.log("RegionInit") { "init checkDifferentFlavor flavor=" + AppEnv.appFlavor() + " sp=$flavor" }
        // A blank saved flavor (first launch) and a changed flavor both clear the saved host. A
        // null appFlavor is stored as "".
        if (flavor.isBlank() || (flavor.isNotBlank() && flavor != AppEnv.appFlavor())) {
            Logger2.log("RegionInit") { "init checkDifferentFlavor reset" }
            EnvRegionHelper.instance.saveRegionHost(null)
            HomeConfig.instance.setFlavorName(AppEnv.appFlavor() ?: "")
        }
    }

    fun getLocalRegions(): List<RegionHostBean>? {
        return localDataLazy
    }



    /**
     * The first entry whose areaCode equals the code, ignoring case, is applied and then saved,
     * and the search stops there. A non-null list with no match falls back to useDefaultRegion. A
     * null list changes nothing.
     */
    private fun updateRegion(localRegions: List<RegionHostBean>?, code: String) {
        localRegions?.let {
            for (item in localRegions) {
                if (item.areaCode.equals(code, true)) {
                    applyRegionHost(item)
                    EnvRegionHelper.instance.saveRegionHost(item)
                    Logger2.log("RegionInit") { "updateRegion bingo：$code $item" }
                    return
                }
            }

            useDefaultRegion(code)
        }
    }

    fun updateCountryCode(areaCode: String){
        if (AppEnv.isQA()) {
            return
        }

        // The app config list is preferred. Only a null result falls back to the built-in list,
        // and an empty list goes straight to the default region.
        val configList = AppConfigHelper.instance.getConfigList("region_host", AppConfigRegionListType())
        if (configList != null) {
            Logger2.log("RegionInit") { "click login updateCountryCode using app config $areaCode" }
            updateRegion(configList, areaCode)
        } else {
            Logger2.log("RegionInit") { "click login updateCountryCode using local data $areaCode" }
            updateRegion(getLocalRegions(), areaCode)
        }
    }


    /**
     * 设置环境
     */
    fun applyRegionHost(item: RegionHostBean) {
        // Both hosts are stored first. The active host is then switched to HostConfig's test or
        // release host, depending on AppStatus.isTestEnv().
        HostConfig.instance.setDebugHost(item.test)
        HostConfig.instance.setHost(item.host)
        if (AppStatus.instance.isTestEnv()) {
            HostConfig.instance.switchHost(HostConfig.instance.getTestHost())
        } else {
            HostConfig.instance.switchHost(HostConfig.instance.getReleaseHost())
        }
    }
}
