/*
 * Shows a selectable list of sound-effect titles in a RecyclerView, each in the device country's
 * language when that is available. replaceMusicData loads the list and reads the saved selection
 * from LiveConfig.musicId. Tapping a row writes its id back to LiveConfig, redraws every row so
 * only the matching one is selected, then tells the listener.
 */
package com.solbevio.allstudy.module.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import shared.core.kit.AppEnv
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.timing.model.LiveMusicModel
import com.yy.evnelor.utils.HardwareUtils

/**
 * 音效选项
 *
 */
class LiveMusicAdapter(private val context: Context) :
    RecyclerView.Adapter<LiveMusicAdapter.ViewHolder>() {
    private val musicData by lazy { ArrayList<LiveMusicModel>() }
    private var musicListener: OnLiveMusicListener? = null
    /**
     * Read once on first use, so a later change of country is not picked up; it is the key into
     * each title map.
     */
    private val country: String by lazy { HardwareUtils.getCountry(AppEnv.getAppContext()) }
    private var selectedMusicId: String = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.mTvLiveMusicName)
    }

    override fun getItemCount(): Int {
        return musicData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_live_music, parent, false)
        return ViewHolder(view)
    }


    fun replaceMusicData(data: List<LiveMusicModel>) {
        selectedMusicId = LiveConfig.musicId
        musicData.clear()
        musicData.addAll(data)
        notifyDataSetChanged()
    }

    fun setMusicListener(listener: OnLiveMusicListener) {
        this.musicListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding when the position is past the end of the list.
        if (musicData.size > position) {
            val music = musicData[position]
            holder.titleView.isSelected = music.id == selectedMusicId
            // Falls back to the "en" entry when the country has no title; if that is also missing,
            // the title is null.
            val title = if (music.title.containsKey(country)) {
                music.title[country]
            } else {
                music.title["en"]
            }
            holder.titleView.text = title
            holder.titleView.setOnClickListener {
                LiveConfig.musicId = music.id
                selectedMusicId = music.id
                // Redraws every row because the position of the previously selected row is not
                // tracked.
                notifyDataSetChanged()
                musicListener?.onItemMusicClick(music)
            }
        }
    }
}
