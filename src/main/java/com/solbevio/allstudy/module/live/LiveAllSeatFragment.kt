package com.solbevio.allstudy.module.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R

/**
 * The seat area of the study room, a child of [LiveFragment]: the seat views find the room's view
 * model in their fragment's parent, and the room screen binds them.
 */
class LiveAllSeatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_all_seat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? LiveFragment)?.onSeatAreaCreated(this, view)
    }
}
