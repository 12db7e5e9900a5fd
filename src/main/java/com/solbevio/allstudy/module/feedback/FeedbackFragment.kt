/*
 * Runs the feedback page. The submit button reads the trimmed text and passes it to
 * FeedbackViewModel as the "feedback" type inside the fragment's lifecycle scope. The result picks
 * the toast text, and only a successful send closes the page.
 */
package com.solbevio.allstudy.module.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.solbevio.allstudy.R
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import kotlinx.coroutines.launch

/** The feedback page: the user writes a suggestion and sends it; the page closes once it is sent. */
class FeedbackFragment : BaseFragment() {

    private val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun initViews() {
        requireView().findViewById<TitleBarView>(R.id.mTitleBar).setOnLeftClickListener { finishFragment() }
        requireView().findViewById<View>(R.id.mBtnSubmitFeedback).setOnClickListener { submit() }
    }

    private fun submit() {
        // The text is trimmed here, and the view model also rejects blank text, so input that is
        // only spaces gets the empty-content toast and sends no request.
        val content = requireView().findViewById<EditText>(R.id.mEtFeedback).text.toString().trim()
        lifecycleScope.launch {
            val tip = when (viewModel.submit("feedback", content)) {
                FeedbackResult.SUCCESS -> R.string.feedback_thanks
                FeedbackResult.FAILURE_CONTENT_EMPTY -> R.string.feedback_empty
                FeedbackResult.FAILURE_OTHER_REASON -> R.string.feedback_failed
            }
            ToastUtils.showToast(context, getString(tip), Toast.LENGTH_SHORT)
            // Only success closes the page. After an empty or failed send the typed text stays, so
            // the user can edit it and send again.
            if (tip == R.string.feedback_thanks) finishFragment()
        }
    }
}
