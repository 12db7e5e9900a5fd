/*
 * Gives any Fragment typed access to the web layout's views by id. Each getter runs
 * requireView().findViewById on every read, so no view is cached, and a read before the fragment's
 * view exists or after it is destroyed throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.layout_fragment_web

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yy.evnelor.web.LollipopFixedWebView
import com.yy.evnelor.web.R
import com.yy.evnelor.web.ui.widget.WebStatusView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mTitleBar: TitleBarView get() = requireView().findViewById(R.id.mTitleBar)
val Fragment.mRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.mRefreshLayout)
val Fragment.mWebView: LollipopFixedWebView get() = requireView().findViewById(R.id.mWebView)
val Fragment.mProgressTop: ProgressBar get() = requireView().findViewById(R.id.mProgressTop)
val Fragment.mStatusView: WebStatusView get() = requireView().findViewById(R.id.mStatusView)
