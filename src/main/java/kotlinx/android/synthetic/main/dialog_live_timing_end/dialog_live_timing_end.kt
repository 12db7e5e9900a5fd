/*
 * Lookups of the timing-end dialog's title, message and give-up, done and back buttons. Each
 * access searches the fragment's view again. requireView throws when the fragment has no view, for
 * example in a callback that runs after the dialog closed.
 */
package kotlinx.android.synthetic.main.dialog_live_timing_end

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of dialog_live_timing_end.xml, as the synthetic-views plugin offered them. */

val Fragment.mTvLiveCommonTitle: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonTitle)
/**
 * Other dialog packages declare the same name. The import decides which one a caller gets, and the
 * lookup uses the shared id either way.
 */
val Fragment.mTvLiveCommonMsg: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonMsg)
val Fragment.mBtnTimingGiveUp: android.widget.TextView get() = requireView().findViewById(R.id.mBtnTimingGiveUp)
val Fragment.mBtnTimingDone: android.widget.TextView get() = requireView().findViewById(R.id.mBtnTimingDone)
val Fragment.mBtnTimingBack: android.widget.TextView get() = requireView().findViewById(R.id.mBtnTimingBack)
