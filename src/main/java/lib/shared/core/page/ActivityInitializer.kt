package lib.shared.core.page

import android.app.Activity
import app.shared.core.RuntimeContext
import com.yy.evnelor.ActivityInitProperty

/** Makes the page activity known to the code that draws on it (RuntimeContext.sActivityContext). */
object ActivityInitializer {

    @JvmStatic
    val instance get() = this

    fun init(activity: Activity) {
        ActivityInitProperty(RuntimeContext).set(activity)
    }
}
