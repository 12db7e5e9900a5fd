/*
 * Keeps an activity and a view so that a coroutine-scoped callback can call
 * ImeHelper.showSoftInputDelay for that view, ignoring the scope.
 */
package tv.athena.util

import android.app.Activity
import android.view.View
import kotlinx.coroutines.CoroutineScope
import lib.core.util.ImeHelper

class ImeDelayAction(private val activity: Activity,
                     private val view: View): ((CoroutineScope) -> Unit) {
  override fun invoke(scope: CoroutineScope) {
    ImeHelper.showSoftInputDelay(activity, view)
  }
}
