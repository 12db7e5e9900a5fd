/*
 * Lookups of the edit-info screen's views through SyntheticViews.find, which returns null instead
 * of throwing once the fragment has no view. The properties declare no type, so each takes on
 * find's platform type. Kotlin then lets callers use the result as non-null, and such a use fails
 * with a NullPointerException only when the view is gone.
 */
package kotlinx.android.synthetic.main.fragment_edit_info

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.solbevio.allstudy.module.user.view.EditInfoItemView
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R
import kotlinx.android.synthetic.main.SyntheticViews

/** The views of fragment_edit_info, looked up in the fragment's view as the Kotlin Android Extensions did (null once the fragment has no view). */
val Fragment.edit_back get() = SyntheticViews.find<View>(this, R.id.edit_back)
val Fragment.edit_portrait get() = SyntheticViews.find<ImageView>(this, R.id.edit_portrait)
/**
 * fragment_user_center also declares user_background, without null; the import decides which one a
 * caller gets.
 */
val Fragment.user_background get() = SyntheticViews.find<ImageView>(this, R.id.user_background)
val Fragment.edit_nickname get() = SyntheticViews.find<EditText>(this, R.id.edit_nickname)
/**
 * Typed as EditInfoItemView, so the layout must hold that class under this id, as it must for the
 * birthday and identity rows.
 */
val Fragment.edit_gender get() = SyntheticViews.find<EditInfoItemView>(this, R.id.edit_gender)
val Fragment.edit_birthday get() = SyntheticViews.find<EditInfoItemView>(this, R.id.edit_birthday)
val Fragment.edit_identity get() = SyntheticViews.find<EditInfoItemView>(this, R.id.edit_identity)
val Fragment.edit_dream_goal get() = SyntheticViews.find<EditText>(this, R.id.edit_dream_goal)
val Fragment.text_count get() = SyntheticViews.find<TextView>(this, R.id.text_count)
val Fragment.save_info get() = SyntheticViews.find<View>(this, R.id.save_info)
