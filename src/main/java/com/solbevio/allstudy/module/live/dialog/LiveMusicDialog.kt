/*
 * Shows a list of audio tracks read from the remote config key "white_noice_music_list" and, when
 * one is tapped, stores the track's full address in LiveConfig and the parent fragment's timing
 * view model, then closes. onCreateView inflates the layout and onViewCreated then calls initView,
 * so the synthetic view references exist before initView touches them. When the config is absent
 * or its list is empty, the dialog dismisses itself without showing anything.
 */
package com.solbevio.allstudy.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import shared.core.kit.logging.logger.Logger2 as Logger
import app.module.base.study.stats.live.LiveStatistics
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.adapter.LiveMusicAdapter
import com.solbevio.allstudy.module.live.adapter.OnLiveMusicListener
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.timing.model.LiveMusicData
import com.solbevio.allstudy.module.live.timing.model.LiveMusicModel
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.android.synthetic.main.dialog_live_music.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.config.manager.AppConfig

class LiveMusicDialog : BaseDialogFragment() {
    /**
     * Scoped to the parent fragment, so this view model is the same instance the parent uses;
     * requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val timingViewModel by viewModels<LiveTimingViewModel>({ requireParentFragment() })
    private val adapter by lazy { LiveMusicAdapter(requireContext()) }
    private val countryName by lazy { EvneLorManager.config().countryCode }

    fun initView() {
        mTvLiveCommonTitle.text = getString(R.string.live_timing_white_noise)
        val musicData = AppConfig.getConfig("white_noice_music_list", LiveMusicData::class.java)
        if (musicData != null && musicData.musicList.isNotEmpty()) {
            // Picks the base address by the device's country code and falls back to the "SG"
            // entry, so a country with no entry of its own gets the "SG" base.
            val ossUrl = if (musicData.ossUrl.containsKey(countryName)) musicData.ossUrl[countryName] else musicData.ossUrl["SG"]
            adapter.replaceMusicData(musicData.musicList)
            adapter.setMusicListener(object : OnLiveMusicListener {
                override fun onItemMusicClick(info: LiveMusicModel) {
                    // Runs in lifecycleScope, so if the dialog is destroyed during the 200 ms wait
                    // the coroutine is cancelled and the selection is neither stored nor reported.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(200)
                        // A blank track url stores an empty string rather than the bare base
                        // address.
                        val musicUrl = if (info.url.isNullOrBlank()) "" else "$ossUrl${info.url}"
                        LiveConfig.musicUrl = musicUrl
                        timingViewModel.setDisplayText(musicUrl)
                        LiveStatistics.reportMusicSelected(info.id)
                        dismissAllowingStateLoss()
                    }
                }
            })
            mMusicRecyclerView.adapter = adapter
        } else {
            // Closing right away keeps the user from seeing an empty list.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.log("LiveMusicDialog") { "onCreateView" }
        return inflater.inflate(R.layout.dialog_live_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("LiveMusicDialog") { "onViewCreated" }
        initView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
