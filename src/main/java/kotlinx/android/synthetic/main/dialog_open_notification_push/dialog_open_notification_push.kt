/*
 * Lookups of the open-notification dialog's icon, title, two tips and cancel and OK buttons in a
 * fragment's view. Each is redone on every access and throws through requireView when the fragment
 * has no view.
 */
package kotlinx.android.synthetic.main.dialog_open_notification_push

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of dialog_open_notification_push.xml, as the synthetic-views plugin offered them. */

val Fragment.mIvMsg: android.widget.ImageView get() = requireView().findViewById(R.id.mIvMsg)
/**
 * findViewById is generic, so the declared property type sets the cast. If the view under this id
 * is of another class, access fails with a ClassCastException.
 */
val Fragment.mTvLiveCommonTitle: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonTitle)
val Fragment.mTvTip1: android.widget.TextView get() = requireView().findViewById(R.id.mTvTip1)
val Fragment.mTvTip2: android.widget.TextView get() = requireView().findViewById(R.id.mTvTip2)
val Fragment.mTvLiveCommonCancel: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonCancel)
val Fragment.mTvLiveCommonOk: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonOk)
