/*
 * Extension properties on View for a seat item's preview frame, mic row and icon, and status
 * texts. Each searches the receiver's subtree by id on every access. They are called on an item
 * view, not on a fragment, so there is no requireView check.
 */
package kotlinx.android.synthetic.main.item_live_seat_view.view

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of item_live_seat_view.xml, as the synthetic-views plugin offered them. */

val View.mPreviewView: android.widget.FrameLayout get() = findViewById(R.id.mPreviewView)
/**
 * Works on any view whose subtree contains the id, such as the root of the seat item.
 */
val View.mLlSeatMic: android.widget.LinearLayout get() = findViewById(R.id.mLlSeatMic)
val View.mIvSeatMic: android.widget.ImageView get() = findViewById(R.id.mIvSeatMic)
val View.mTvSeatPreparing: android.widget.TextView get() = findViewById(R.id.mTvSeatPreparing)
val View.mTvSeatPause: android.widget.TextView get() = findViewById(R.id.mTvSeatPause)
val View.mTvSeatAvailable: android.widget.TextView get() = findViewById(R.id.mTvSeatAvailable)
val View.mTvSeatSitAnStudy: android.widget.TextView get() = findViewById(R.id.mTvSeatSitAnStudy)
