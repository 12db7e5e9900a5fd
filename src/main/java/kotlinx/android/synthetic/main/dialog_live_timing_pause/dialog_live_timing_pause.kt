/*
 * Lookups of the pause dialog's message, time and back views in a fragment's view. Each is redone
 * on every access and throws through requireView when the fragment has no view.
 */
package kotlinx.android.synthetic.main.dialog_live_timing_pause

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of dialog_live_timing_pause.xml, as the synthetic-views plugin offered them. */

val Fragment.mTvLiveCommonMsg: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonMsg)
/**
 * Nothing is cached, so each update of the time searches the view tree again.
 */
val Fragment.mTvLiveTimingTime: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveTimingTime)
val Fragment.mBtnTimingBack: android.widget.TextView get() = requireView().findViewById(R.id.mBtnTimingBack)
