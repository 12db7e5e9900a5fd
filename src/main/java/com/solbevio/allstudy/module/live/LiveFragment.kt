package com.solbevio.allstudy.module.live

import core.live.app.util.room.LiveRoomState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.core.event.bus.ComponentRegistry
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import com.solbevio.allstudy.module.live.view.LiveStartTodoView
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveViewModel
import com.yy.evnelor.model.LiveParams
import lib.live.core.room.notify.event.WarnBanEvent
import shared.core.kit.logging.logger.Logger2
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.KickOutEvent

/** The live study room, opened with its [LiveParams] under "KEY_LIVE_PARAMS". */
class LiveFragment : Fragment() {

    val mMiddleViewModel by viewModels<LiveSdkViewModel>(ownerProducer = LiveFragmentViewModelsFragment1(this))
    val mLiveViewModel by viewModels<LiveViewModel>(ownerProducer = LiveFragmentViewModelsFragment3(this))
    val mTimingViewModel by viewModels<LiveTimingViewModel>(ownerProducer = LiveFragmentViewModelsFragment7(this))

    /** The room's notice dialog (leave, finish, transfer, block, lost seat), made on first use. */
    val roomDialog by lazy(LiveFragmentLiveRoomDialogFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveRoomState.inRoom = true
        val params = arguments?.getSerializable("KEY_LIVE_PARAMS") as? LiveParams
        Logger2.info(TAG) { "onCreate $params" }
        params?.let {
            mLiveViewModel.sid = it.sid
            mMiddleViewModel.roomId = it.sid
            mMiddleViewModel.titleLiveData.value = it.topic
        }
        ComponentRegistry.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.mTvLiveTitle)
        mMiddleViewModel.titleLiveData.observe(viewLifecycleOwner) { title.text = it }
        mMiddleViewModel.loading().observe(viewLifecycleOwner) { Logger2.info(TAG, LiveFragmentMiddleLoadingLog(it)) }
        val todoProgress = view.findViewById<LiveStartTodoView>(R.id.mTodoProgress)
        mTimingViewModel.countdownText.observe(viewLifecycleOwner) { if (!mTimingViewModel.isTomato) todoProgress.updateProgressTxt(it) }
        mTimingViewModel.tomatoCountdownText.observe(viewLifecycleOwner) { if (mTimingViewModel.isTomato) todoProgress.updateProgressTxt(it) }
        mTimingViewModel.timingType.observe(viewLifecycleOwner) {
            if (mTimingViewModel.isResting) todoProgress.setRest() else todoProgress.setStart(mTimingViewModel.todoName)
        }
        mMiddleViewModel.closeLiveData.observe(viewLifecycleOwner) { if (it == true) findNavController().popBackStack() }
        view.findViewById<View>(R.id.mTvLiveMuteTip).setOnClickListener(LiveFragmentMuteTipClickListener(this))
        view.findViewById<View>(R.id.mLiveFinishOperate).setOnClickListener {
            Logger2.info(TAG, LiveFragmentFinishOperateLog)
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        LiveRoomState.inRoom = false
        ComponentRegistry.unregister(this)
        super.onDestroy()
    }

    @MessageBinding
    fun onReceiveWarnBan(event: WarnBanEvent) {
        Logger2.info(TAG) { "onReceiveWarnBan ${event.uid}" }
        Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
    }

    @MessageBinding
    fun onReceiveKickOut(event: KickOutEvent) {
        Logger2.info(TAG) { "onReceiveKickOut ${event.code} ${event.description}" }
        if (isAdded) findNavController().popBackStack()
    }

    companion object {
        private const val TAG = "LiveFragment"

        /** The serial of the last push that reached the room, sent back with a finished todo. */
        @JvmField
        var pushMsgFlag: Long = 0L
    }
}
