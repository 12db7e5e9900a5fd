/*
 * Nullable lookups of the guide dialog's two buttons in a fragment's view. Each returns null when
 * the fragment has no view.
 */
package kotlinx.android.synthetic.main.dialog_home_guide_join_learn

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

val Fragment.mTvGuideCreateRoom: TextView? get() = view?.findViewById(R.id.mTvGuideCreateRoom)
val Fragment.mTvGuideQuickJoin: TextView? get() = view?.findViewById(R.id.mTvGuideQuickJoin)
