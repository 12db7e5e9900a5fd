package app.shared.core

import android.app.Activity

/** The activity that the app's pages run in, set by ActivityInitializer when MainActivity starts. */
object RuntimeContext {
    lateinit var sActivityContext: Activity
}
