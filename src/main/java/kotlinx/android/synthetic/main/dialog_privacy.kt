/*
 * Lookups of the privacy dialog's agree and disagree buttons, title and content, using the login
 * module's resources. Each throws through requireView when the fragment has no view.
 */
package kotlinx.android.synthetic.main.dialog_privacy

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.login.R

val Fragment.agreePrivacy: TextView get() = requireView().findViewById(R.id.agreePrivacy)
val Fragment.disagree: TextView get() = requireView().findViewById(R.id.disagree)
val Fragment.policyTitle: TextView get() = requireView().findViewById(R.id.policyTitle)
val Fragment.policyContent: TextView get() = requireView().findViewById(R.id.policyContent)
