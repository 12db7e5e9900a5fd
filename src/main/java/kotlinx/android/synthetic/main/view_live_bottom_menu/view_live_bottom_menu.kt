package kotlinx.android.synthetic.main.view_live_bottom_menu

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of view_live_bottom_menu.xml, as the synthetic-views plugin offered them. */

val Fragment.mTvLiveBottomMenu1: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveBottomMenu1)
val Fragment.mViewLiveBottomMenu2: android.view.View get() = requireView().findViewById(R.id.mViewLiveBottomMenu2)
val Fragment.mTvLiveBottomMenu2: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveBottomMenu2)
val Fragment.mTvLiveBottomMenuCancel: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveBottomMenuCancel)
