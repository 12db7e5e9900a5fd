/*
 * Handles a tap on the mute tip in three steps. It reports an event, asks for a mute switch once
 * the network is available, and hides the tip view.
 */
package com.solbevio.allstudy.module.live

import android.view.View
import android.widget.TextView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

class LiveFragmentMuteTipClickListener(private val fragment: LiveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // key1 is "0" when the room is muted and "1" otherwise, read before switchMute, so it
        // records the state before the tap.
        ReportManager.report(
            EventBuilder.create().setModule("20201")
                .setLabel("0001")
                .put("key1", if (fragment.mLiveViewModel.liveStatus().isMuted()) "0" else "1")
        )
        runWhenNetworkAvailable {
            fragment.mLiveViewModel.switchMute()
        }
        val tipView = fragment.requireView().findViewById<TextView>(R.id.mTvLiveMuteTip)
        tipView.visibility = View.GONE
    }
}
