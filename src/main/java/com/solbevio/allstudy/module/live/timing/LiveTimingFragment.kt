package com.solbevio.allstudy.module.live.timing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solbevio.allstudy.R
import shared.core.kit.logging.logger.Logger2

/** The full-screen focus timer of one todo, opened with its id under "KEY_TIMING_PARAMS_ID". */
class LiveTimingFragment : Fragment() {

    var todoId: Long = 0L
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        todoId = arguments?.getLong("KEY_TIMING_PARAMS_ID") ?: 0L
        Logger2.info("LiveTimingFragment") { "onCreate todoId=$todoId" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_timing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.mIvTimingBack).setOnClickListener { findNavController().popBackStack() }
    }
}
