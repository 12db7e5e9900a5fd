package base.common.core.widget

import android.view.View

/** A click listener that calls the function with the clicked view. */
class Function1ClickListener(private val func: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = func(v)
}
