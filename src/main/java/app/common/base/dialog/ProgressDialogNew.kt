/*
 * Looks up the fragment NavManager reports as current and posts the flag to the
 * MainActivityViewModel scoped to that fragment's activity.
 */
package app.common.base.dialog

import androidx.lifecycle.ViewModelProvider
import com.solbevio.allstudy.MainActivityViewModel
import com.yy.evnelor.manager.NavManager

/** Shows or hides the main activity's loading dialog (MainActivityViewModel.loadingState). */
object ProgressDialogNew {
    fun showLoading(show: Boolean) {
        // With no current fragment, or one not attached to an activity, the call does nothing.
        val activity = NavManager.getCurrentFragment()?.activity ?: return
        ViewModelProvider(activity).get(MainActivityViewModel::class.java).postLoadingState(show)
    }
}
