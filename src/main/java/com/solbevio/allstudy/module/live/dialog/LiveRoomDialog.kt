/*
 * Shows one confirm dialog for a live study room, choosing its text and buttons from an integer
 * type passed in the arguments. initViews reads the type, applies the shared layout and cancel
 * button, watches the studied time, and then hands off to one setter per type. Those setters set
 * the text and OK handlers, which call the view models inherited from the parent dialog and then
 * dismiss the dialog, sometimes also leaving the screen. Cleanup is also tied to the type: leaving
 * the view stops the study timer for types 1 and 2, and destroying the dialog resets the transfer
 * target for type 3.
 */
package com.solbevio.allstudy.module.live.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import com.solbevio.allstudy.module.live.helper.formatStudyTime
import com.solbevio.allstudy.module.live.helper.formatTime
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.android.synthetic.main.dialog_live_common_ok.*
import shared.core.kit.logging.logger.Logger2
import org.json.JSONObject
import tv.athena.config.manager.AppConfig

class LiveRoomDialog : LiveCommonOkDialog() {
    /**
     * Null until initViews runs, and cleared again in onDestroy, so the cleanup checks only act on
     * a type that was set.
     */
    private var dialogType: Int? = null


    override fun initViews() {
        // Bundle.getInt returns 0 when the key is missing, so the type is null only when there are
        // no arguments at all; 0 matches none of the branches below.
        dialogType = arguments?.getInt("KEY_LIVE_DIALOG_PARAMS")

        Logger2.info(TAG) { "initView $dialogType" }
        val textSize = 13f
        mTvLiveCommonMsg.textSize = textSize
        mTvLiveCommonMsg.visibility = View.VISIBLE
        mTvLiveCommonTitle.visibility = View.VISIBLE
        mTvLiveCommonCancel.visibility = View.VISIBLE
        mMiddleViewModel.studiedTime().observe(
            viewLifecycleOwner,
            Observer<Int> { totalTime ->
                val curType = dialogType
                // The observer is registered for every type, but only the finish (1) and leave (2)
                // dialogs replace their title with the studied time.
                if (curType == null || curType != 1 && curType != 2) {
                    return@Observer
                }
                mTvLiveCommonTitle?.apply {
                    val title = getString(R.string.live_studied_time)
                    // The result is a leading space, the label, a colon, then the formatted time
                    // on a second line.
                    text = " $title: \n${formatStudyTime(totalTime)}"
                }
            })
        mTvLiveCommonCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Other values such as 0 or 7 keep only the shared visibility and the cancel handler set
        // above.
        when (dialogType) {
            null -> return
            1 -> setFinishRoomType()
            2 -> setLeaveRoomType()
            3 -> setTransferType()
            4 -> setLoseSeatType()
            5 -> setBlockType()
            6 -> setYoungForbidType()
        }
    }

    /**
     * True for every type except 4, including when no type is set.
     */
    fun isNotLoseSeatType() = dialogType == null || dialogType != 4

    fun setBlockType() {
        val uid = arguments?.getLong("KEY_LIVE_DIALOG_BLOCK_PARAMS_UID") ?: 0L
        // The stored flag is inverted here: a stored true means block, and a missing key gives
        // false, which means unblock.
        val isUnBlock = !(arguments?.getBoolean("KEY_LIVE_DIALOG_BLOCK_PARAMS_IS_BLOCK") ?: false)
        val subChannelId = arguments?.getLong("KEY_LIVE_DIALOG_BLOCK_PARAMS_SID")

        mTvLiveCommonTitle.text =
            getString(if (isUnBlock) R.string.unblock_dialog_title_1 else R.string.block_dialog_title_1)

        mTvLiveCommonCancel.text = getString(R.string.Cancel)

        mTvLiveCommonOk.apply {
            this.text = getString(if (isUnBlock) R.string.unblock_text else R.string.block_text)
            setOnClickListener {
                // Both the request and the dismissal run inside this callback, so the dialog stays
                // open unless the callback runs.
                runWhenNetworkAvailable {
                    mLiveUserViewModel.doBlock(uid, isUnBlock, subChannelId ?: 0L)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun setFinishRoomType() {
        mTvLiveCommonMsg.text = getString(R.string.live_click_finish_tip)
        mTvLiveCommonCancel.text = getString(R.string.cancel)
        mTvLiveCommonOk.apply {
            this.text = getString(R.string.home_leave)
            setOnClickListener {
                mMiddleViewModel.finishLive(EvneLorManager.instance.uid)
                dismissAllowingStateLoss()
                // finishLive is called for everyone, but only non-audience users are also taken
                // back from the room screen.
                if (!mMiddleViewModel.isAudience()) {
                    findNavController().navigateUp()//结束房间
                }
            }
        }
    }

    fun getBanEndText(): String {
        // The end time is the current time plus 600,000 ms, which is ten minutes, formatted into
        // the message.
        return getString(
            R.string.ban_tmmd_end_live, (System.currentTimeMillis() + (60 * 10 * 1000)).formatTime()
        )
    }

    fun setLeaveRoomType() {
        val msg = getString(
            if (mMiddleViewModel.isAudience()) R.string.live_leave_room_tip else R.string.live_finish_room_tip
        )
        mTvLiveCommonMsg.text = msg
        mTvLiveCommonCancel.text = getString(R.string.home_not_now)

        mTvLiveCommonOk.apply {
            this.text = getString(R.string.home_leave)
            setOnClickListener {
                dismissAllowingStateLoss()
                findNavController().navigateUp()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun setLoseSeatType() {
        // Falls back to 15 when the config has no value; the number is inserted as text into the
        // pause message.
        val pauseMaxTime: Int = AppConfig.instance.getInt("live_pause_max_time", 15)
        val paramsStr = arguments?.getString("KEY_LIVE_DIALOG_LOSE_SEAT_EXT_PARAMS")
        var exitType = 0
        // A missing or malformed extra is caught and leaves exitType at 0, which falls to the kick
        // message in case 8.
        try {
            exitType = JSONObject(paramsStr).optInt("exitType")
        } catch (e: Exception) {
        }
        var isGoBack = false
        // The reason code picks the message. Codes 4, 7 and 10 show the ban end and leave the room
        // on OK, code 9 shows the kick message, and code 8 defers to exitType. For example, code 8
        // with exitType 2 and the default of 15 shows the pause message with "15" and stays in the
        // room. Any other code shows an empty message.
        val msg: String = when (arguments?.getInt("KEY_LIVE_DIALOG_LOSE_SEAT_PARAMS") ?: 0) {
            4 -> {
                isGoBack = true
                getBanEndText()
            }
            8 -> {
                when (exitType) {
                    1 -> {
                        getString(R.string.live_lose_seat_due_kick)
                    }
                    2 -> {
                        getString(R.string.live_lose_seat_due_pause, "$pauseMaxTime")
                    }
                    3 -> {
                        getString(R.string.live_lose_seat_due_black)
                    }
                    4 -> {
                        isGoBack = true
                        getBanEndText()
                    }
                    else -> {
                        getString(R.string.live_lose_seat_due_kick)
                    }
                }
            }
            7, 10 -> {
                isGoBack = true
                getBanEndText()
            }
            9 -> {
                getString(R.string.live_lose_seat_due_kick)
            }
            else -> ""
        }
        Logger2.info(TAG) { "setLoseSeatType $msg $exitType" }

        // Without cancel or back dismissal, OK is the only way out, so isGoBack is always
        // honoured.
        isCancelable = false
        mTvLiveCommonCancel?.visibility = View.GONE
        mTvLiveCommonOk?.text = getString(R.string.btn_ok)
        mTvLiveCommonMsg?.text = msg
        mTvLiveCommonTitle?.text = getString(R.string.live_lose_seat_title)
        mTvLiveCommonOk?.setOnClickListener {
            dismissAllowingStateLoss()
            if (isGoBack) {
                findNavController().navigateUp()
            }
        }
    }

    fun setTransferType() {
        mTvLiveCommonTitle.visibility = View.GONE
        mTvLiveCommonMsg.textSize = 15f
        mTvLiveCommonMsg.text = getString(R.string.live_operate_transfer_tip)
        mTvLiveCommonCancel.text = getString(R.string.Cancel)
        mTvLiveCommonOk.apply {
            this.text = getString(R.string.live_transfer)
            // Replaces the cancel listener set in initViews with the same dismiss behaviour.
            mTvLiveCommonCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            setOnClickListener {
                runWhenNetworkAvailable {
                    // If no target uid is held, nothing is transferred, but the dialog still
                    // closes.
                    val uid = mLiveViewModel.transferTargetUid().value
                    uid?.let {
                        mMiddleViewModel.transferOwner(it)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun setYoungForbidType() {
        val msg = arguments?.getString("KEY_LIVE_DIALOG_YOUNG_FORBID_PARAMS")
        Logger2.info(TAG) { "setYoungForbidType $msg" }

        // Uses the same locked, OK-only layout and title as the lose-seat dialog; the message
        // comes straight from the arguments.
        isCancelable = false
        mTvLiveCommonCancel?.visibility = View.GONE
        mTvLiveCommonOk?.text = getString(R.string.btn_ok)
        mTvLiveCommonMsg?.text = msg
        mTvLiveCommonTitle?.text = getString(R.string.live_lose_seat_title)
        mTvLiveCommonOk?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        dialogType?.let {
            if (it == 3) {
                // Clears the pending transfer target whether or not the transfer was confirmed;
                // postValue delivers it on the main thread later.
                mLiveViewModel.transferTargetUid().postValue(-1L)
            }
        }
        dialogType = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        dialogType?.apply {
            if (this == 1 || this == 2) {
                // Stops study timing whenever the finish or leave dialog's view is torn down,
                // whichever button was pressed.
                mMiddleViewModel.stopStudyTime()
            }
        }
        super.onDestroyView()
    }

    companion object {
        const val TAG = "LiveRoomDialog"
    }
}
