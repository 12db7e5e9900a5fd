/*
 * The unread badges have three sources: the counts passed in the arguments, the value the view
 * model's count LiveData already holds or later gets, and the fetch started on each resume, whose
 * answer comes back through that same observer. Both badges are drawn only by showCount, so every
 * source ends in the same rule: a count of zero or less hides its badge, and anything above 99 is
 * capped as text.
 */
package com.solbevio.allstudy.module.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.message.bean.MessageCount
import com.solbevio.allstudy.module.message.vm.MessageViewModel
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.widget.TitleBarView

/**
 * The message center: the system and the interactive notifications, each with its unread count.
 * It opens with the counts the home badge had ("message_data_key") and refreshes them on resume.
 */
class MessageCenterFragment : BaseFragment() {

    private val viewModel by viewModels<MessageViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_message_center, container, false)

    override fun initViews() {
        requireView().findViewById<TitleBarView>(R.id.mTitleBar).setOnLeftClickListener { finishFragment() }
        requireView().findViewById<View>(R.id.mSysNotiEntry).setOnClickListener {
            EvneLorManager.router().startSysNotification()
        }
        requireView().findViewById<View>(R.id.mInteractNotiEntry).setOnClickListener {
            EvneLorManager.router().startInteractiveNotification()
        }
        // The argument counts are drawn before the observer is added, so the badges are filled at
        // once; a value the LiveData already holds replaces them once the view's lifecycle starts.
        // Without the argument both counts fall to 0 and both badges are hidden.
        showCount(arguments?.getParcelable("message_data_key"))
        viewModel.getMessageCount().observe(viewLifecycleOwner, Observer { showCount(it) })
    }

    override fun onResume() {
        super.onResume()
        // A fetch runs on every resume, not only the first, and nothing is drawn here; the new
        // counts reach the badges only through the observer set in initViews.
        viewModel.refreshMessageCount()
    }

    private fun showCount(count: MessageCount?) {
        showUnread(R.id.mSysNotiCount, count?.systemMessageUnreadNum ?: 0)
        showUnread(R.id.mInteractNotiCount, count?.interactionMessageUnreadNum ?: 0)
    }

    /**
     * Example: 0 or a negative count hides the view, 5 shows "5", 99 shows "99", and 150 shows
     * "99+".
     */
    private fun showUnread(id: Int, num: Int) {
        requireView().findViewById<TextView>(id).run {
            visibility = if (num > 0) View.VISIBLE else View.GONE
            text = if (num > 99) "99+" else "$num"
        }
    }
}
