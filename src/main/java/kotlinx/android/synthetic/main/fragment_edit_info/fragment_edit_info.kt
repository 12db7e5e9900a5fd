package kotlinx.android.synthetic.main.fragment_edit_info

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.solbevio.allstudy.module.user.view.EditInfoItemView
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of fragment_edit_info, looked up in the fragment's view as the Kotlin Android Extensions did. */
val Fragment.edit_back: View get() = requireView().findViewById(R.id.edit_back)
val Fragment.edit_portrait: ImageView get() = requireView().findViewById(R.id.edit_portrait)
val Fragment.user_background: ImageView get() = requireView().findViewById(R.id.user_background)
val Fragment.edit_nickname: EditText get() = requireView().findViewById(R.id.edit_nickname)
val Fragment.edit_gender: EditInfoItemView get() = requireView().findViewById(R.id.edit_gender)
val Fragment.edit_birthday: EditInfoItemView get() = requireView().findViewById(R.id.edit_birthday)
val Fragment.edit_identity: EditInfoItemView get() = requireView().findViewById(R.id.edit_identity)
val Fragment.edit_dream_goal: EditText get() = requireView().findViewById(R.id.edit_dream_goal)
val Fragment.text_count: TextView get() = requireView().findViewById(R.id.text_count)
val Fragment.save_info: View get() = requireView().findViewById(R.id.save_info)
