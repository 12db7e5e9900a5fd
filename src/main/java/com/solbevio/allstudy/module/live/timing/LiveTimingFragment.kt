package com.solbevio.allstudy.module.live.timing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.dialog.LiveTimingEndDialog
import com.solbevio.allstudy.module.live.dialog.LiveTimingPauseDialog
import com.solbevio.allstudy.module.live.helper.TimingType
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import shared.core.kit.logging.logger.Logger2

/**
 * The full-screen focus timer of one todo, opened with its id under "KEY_TIMING_PARAMS_ID": it
 * loads the todo, starts timing it (count-up, or pomodoro for a tomato todo) and offers pause and
 * end.
 */
class LiveTimingFragment : Fragment() {

    val mTimingViewModel by viewModels<LiveTimingViewModel>()

    var todoId: Long = 0L
        private set

    /** The room that opened this screen (NavService.startTiming) lends its view models, so this and its dialogs time with the room's timer. */
    override fun getViewModelStore(): ViewModelStore =
        arguments?.let { parentFragmentManager.getFragment(it, KEY_ROOM) }?.viewModelStore ?: super.getViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        todoId = arguments?.getLong("KEY_TIMING_PARAMS_ID") ?: 0L
        Logger2.info(TAG) { "onCreate todoId=$todoId" }
        mTimingViewModel.requestTodoDetail(todoId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_timing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.mTvTimingTitle)
        val time = view.findViewById<TextView>(R.id.mTvTimingTime)
        mTimingViewModel.todoDetailResult.observe(viewLifecycleOwner) { bean ->
            val todo = bean?.result ?: return@observe
            Logger2.info(TAG) { "todo loaded ${todo.id}" }
            title.text = todo.name
            // The room's timer already timing this todo goes on as it is.
            if (todo.id == mTimingViewModel.todoId && mTimingViewModel.currentTimingType in listOf(TimingType.Running, TimingType.Rest, TimingType.Pause)) return@observe
            mTimingViewModel.setTodo(todo)
            mTimingViewModel.saveAndFinish(true)
        }
        mTimingViewModel.countdownText.observe(viewLifecycleOwner) { if (!mTimingViewModel.isTomato) time.text = it }
        mTimingViewModel.tomatoCountdownText.observe(viewLifecycleOwner) { if (mTimingViewModel.isTomato) time.text = it }
        view.findViewById<View>(R.id.mTvTimingPause).setOnClickListener {
            LiveTimingPauseDialog().show(childFragmentManager, "LiveTimingPauseDialog")
        }
        view.findViewById<View>(R.id.mTvTimingEnd).setOnClickListener {
            LiveTimingEndDialog().show(childFragmentManager, "LiveTimingEndDialog")
        }
        view.findViewById<View>(R.id.mIvTimingBack).setOnClickListener { findNavController().popBackStack() }
    }

    companion object {
        private const val TAG = "LiveTimingFragment"
        const val KEY_ROOM = "KEY_TIMING_ROOM"
    }
}
