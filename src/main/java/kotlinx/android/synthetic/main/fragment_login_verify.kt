/*
 * Lookups of the login verification screen's phone number, four code fields, resend, back,
 * confirm, countdown and error views, using the login module's resources. requireView throws when
 * the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_login_verify

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.login.R

val Fragment.tv_user_phone_number: TextView get() = requireView().findViewById(R.id.tv_user_phone_number)
/**
 * The four code fields are separate properties; there is no collection that holds them in order.
 */
val Fragment.et_verify1: EditText get() = requireView().findViewById(R.id.et_verify1)
val Fragment.et_verify2: EditText get() = requireView().findViewById(R.id.et_verify2)
val Fragment.et_verify3: EditText get() = requireView().findViewById(R.id.et_verify3)
val Fragment.et_verify4: EditText get() = requireView().findViewById(R.id.et_verify4)
val Fragment.tv_retry_send_verify_code: TextView get() = requireView().findViewById(R.id.tv_retry_send_verify_code)
/**
 * Typed as a plain View, so only View members can be reached without a cast.
 */
val Fragment.iv_back: View get() = requireView().findViewById(R.id.iv_back)
val Fragment.tv_verify_ok: TextView get() = requireView().findViewById(R.id.tv_verify_ok)
val Fragment.tv_count_down: TextView get() = requireView().findViewById(R.id.tv_count_down)
val Fragment.tv_count_down_tip: TextView get() = requireView().findViewById(R.id.tv_count_down_tip)
val Fragment.code_error: TextView get() = requireView().findViewById(R.id.code_error)
