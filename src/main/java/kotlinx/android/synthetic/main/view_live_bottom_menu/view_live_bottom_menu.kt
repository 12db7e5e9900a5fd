/*
 * Each property calls Dialog.findViewById on every read, so no view is cached, and a lookup finds
 * its view only after the dialog's content includes this layout.
 */
package kotlinx.android.synthetic.main.view_live_bottom_menu

import android.view.View
import android.app.Dialog
import com.solbevio.allstudy.R

/** The views of view_live_bottom_menu.xml, as the synthetic-views plugin offered them. */

val Dialog.mTvLiveBottomMenu1: android.widget.TextView get() = findViewById(R.id.mTvLiveBottomMenu1)
val Dialog.mViewLiveBottomMenu2: android.view.View get() = findViewById(R.id.mViewLiveBottomMenu2)
val Dialog.mTvLiveBottomMenu2: android.widget.TextView get() = findViewById(R.id.mTvLiveBottomMenu2)
val Dialog.mTvLiveBottomMenuCancel: android.widget.TextView get() = findViewById(R.id.mTvLiveBottomMenuCancel)
