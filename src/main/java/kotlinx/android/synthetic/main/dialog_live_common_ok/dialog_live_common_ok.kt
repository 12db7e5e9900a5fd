/*
 * Fragment extension properties that find the common OK dialog's title, message and buttons in the
 * fragment's view on each access. Through requireView, each throws IllegalStateException when the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.dialog_live_common_ok

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of dialog_live_common_ok.xml, as the synthetic-views plugin offered them. */

val Fragment.mTvLiveCommonTitle: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonTitle)
val Fragment.mTvLiveCommonMsg: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonMsg)
val Fragment.mTvLiveCommonCancel: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonCancel)
val Fragment.mTvLiveCommonOk: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonOk)
