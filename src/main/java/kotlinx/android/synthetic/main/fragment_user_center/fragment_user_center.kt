/*
 * Fragment extension properties for the user-center screen: header images, profile texts, follow,
 * follower and partner labels and counts, action buttons and the learning views. Each access calls
 * findViewById on requireView() again. Nothing is cached, and a call made when the fragment has no
 * view throws IllegalStateException. The declared type sets the cast, so an id that holds another
 * class fails on access.
 */
package kotlinx.android.synthetic.main.fragment_user_center

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solbevio.allstudy.module.user.view.LearnOutcomeView
import com.solbevio.allstudy.module.user.view.LearnStatusView
import com.solbevio.allstudy.module.user.view.MultiFunctionButton
import com.solbevio.allstudy.module.user.view.PartnerLearnListView
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of fragment_user_center, looked up in the fragment's view as the Kotlin Android Extensions did. */
val Fragment.user_option: ImageView get() = requireView().findViewById(R.id.user_option)
val Fragment.portrait: ImageView get() = requireView().findViewById(R.id.portrait)
/**
 * fragment_edit_info also declares user_background, as nullable. The import decides which one is
 * used; this one throws where that one returns null.
 */
val Fragment.user_background: ImageView get() = requireView().findViewById(R.id.user_background)
val Fragment.edit_info_btn: View get() = requireView().findViewById(R.id.edit_info_btn)
val Fragment.follow_label: View get() = requireView().findViewById(R.id.follow_label)
val Fragment.follower_label: View get() = requireView().findViewById(R.id.follower_label)
val Fragment.partner_label: View get() = requireView().findViewById(R.id.partner_label)
val Fragment.backOrShare: ImageView get() = requireView().findViewById(R.id.backOrShare)
/**
 * add_follow_btn and add_partner_btn share the MultiFunctionButton type but are separate views
 * with their own ids.
 */
val Fragment.add_follow_btn: MultiFunctionButton get() = requireView().findViewById(R.id.add_follow_btn)
val Fragment.add_partner_btn: MultiFunctionButton get() = requireView().findViewById(R.id.add_partner_btn)
val Fragment.learn_status_view: LearnStatusView get() = requireView().findViewById(R.id.learn_status_view)
/**
 * Typed as a plain View, so only View members such as visibility can be reached without a cast.
 */
val Fragment.learn_list_container: View get() = requireView().findViewById(R.id.learn_list_container)
val Fragment.partner_learn_list_view: PartnerLearnListView get() = requireView().findViewById(R.id.partner_learn_list_view)
val Fragment.nickname: TextView get() = requireView().findViewById(R.id.nickname)
val Fragment.idTv: TextView get() = requireView().findViewById(R.id.idTv)
val Fragment.gender: ImageView get() = requireView().findViewById(R.id.gender)
val Fragment.user_status: TextView get() = requireView().findViewById(R.id.user_status)
val Fragment.age: TextView get() = requireView().findViewById(R.id.age)
val Fragment.manifesto: TextView get() = requireView().findViewById(R.id.manifesto)
val Fragment.follow_num: TextView get() = requireView().findViewById(R.id.follow_num)
val Fragment.follower_num: TextView get() = requireView().findViewById(R.id.follower_num)
val Fragment.partner_num: TextView get() = requireView().findViewById(R.id.partner_num)
val Fragment.follow_partner: View get() = requireView().findViewById(R.id.follow_partner)
val Fragment.learn_outcome_view: LearnOutcomeView get() = requireView().findViewById(R.id.learn_outcome_view)
