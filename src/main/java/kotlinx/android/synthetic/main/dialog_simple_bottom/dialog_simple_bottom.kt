package kotlinx.android.synthetic.main.dialog_simple_bottom

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of dialog_simple_bottom, looked up in the fragment's view as the Kotlin Android Extensions did. */
val Fragment.dialog_title: TextView get() = requireView().findViewById(R.id.dialog_title)
val Fragment.dv_1: View get() = requireView().findViewById(R.id.dv_1)
val Fragment.cancel_btn: TextView get() = requireView().findViewById(R.id.cancel_btn)
val Fragment.confirm_btn: TextView get() = requireView().findViewById(R.id.confirm_btn)
val Fragment.dialog_content: LinearLayout get() = requireView().findViewById(R.id.dialog_content)
