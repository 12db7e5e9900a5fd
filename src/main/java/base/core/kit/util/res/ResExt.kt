package base.core.kit.util.res

import shared.core.kit.AppEnv

/** The string resource with this id. */
fun Int.toResStr(): String = AppEnv.appContext().getString(this)
