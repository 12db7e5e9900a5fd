package base.common.core.theme

import android.content.res.Configuration
import shared.core.kit.AppEnv

/** Whether the system shows the dark theme. */
object ThemeMode {

    fun isDark(): Boolean =
        AppEnv.sApplicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
