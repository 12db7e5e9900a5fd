package shared.base.common.navigation

import androidx.navigation.NavOptions
import com.solbevio.allstudy.R

/** The screens' push animations: the new screen comes in from the right and leaves to the right. */
object NavOptionsHelper {

    fun defaultOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.push_left_in)
        .setExitAnim(R.anim.push_left_out)
        .setPopEnterAnim(R.anim.push_right_in)
        .setPopExitAnim(R.anim.push_right_out)
        .build()
}
