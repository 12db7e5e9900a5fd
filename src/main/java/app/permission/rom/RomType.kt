package app.permission.rom

import com.yy.pushsvc.core.constant.YYPushConsts
import com.yy.pushsvc.util.RomUtils

/** The vendor system the phone runs (from RomUtils), as the permission settings page tells them apart. */
object RomType {
    private const val HUAWEI = "huawei"
    private const val MIUI = "miui"
    private const val OPPO = "color"
    private const val VIVO = "vivo"
    private const val MEIZU = "flyme"
    private const val OTHER = "other"

    @JvmStatic
    fun currentRom(): String = when {
        RomUtils.isHuawei() -> HUAWEI
        RomUtils.isXiaomi() -> MIUI
        RomUtils.isOppo() -> OPPO
        RomUtils.isVivo() -> VIVO
        RomUtils.isMeizu() -> MEIZU
        else -> OTHER
    }

    @JvmStatic
    fun huaweiRom() = HUAWEI

    @JvmStatic
    fun miuiRom() = MIUI

    @JvmStatic
    fun oppoRom() = OPPO

    @JvmStatic
    fun vivoRom() = VIVO

    @JvmStatic
    fun meizuRom() = MEIZU

    /** The system property that holds MIUI's version name ("V12"). */
    @JvmStatic
    fun miuiVersionProperty(): String = YYPushConsts.KEY_MIUI_VERSION_NAME
}
