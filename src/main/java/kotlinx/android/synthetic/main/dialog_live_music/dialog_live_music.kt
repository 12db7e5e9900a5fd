package kotlinx.android.synthetic.main.dialog_live_music

import android.view.View
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/** The views of dialog_live_music.xml, as the synthetic-views plugin offered them. */

val Fragment.mTvLiveCommonTitle: android.widget.TextView get() = requireView().findViewById(R.id.mTvLiveCommonTitle)
val Fragment.mMusicRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.mMusicRecyclerView)
