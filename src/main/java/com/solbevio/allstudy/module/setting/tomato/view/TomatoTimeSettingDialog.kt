/*
 * The dialog reads its type from the arguments, and that type chooses the title, the picker's
 * upper bound and the starting value. The view model belongs to the parent fragment, so the dialog
 * and the settings screen see the same LiveData. OK writes the picker's value back through the
 * setter for the same type.
 */
package com.solbevio.allstudy.module.setting.tomato.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.setting.tomato.vm.TomatoTimeViewModel
import com.yy.evnelor.infrastructure.fragment.BaseBottomDialogFragment

/**
 * Picks one Pomodoro setting, by the type in its arguments: 1 the work length, 2 the short break
 * (minutes), 3 the timing speed. OK saves it through the parent fragment's TomatoTimeViewModel.
 */
class TomatoTimeSettingDialog : BaseBottomDialogFragment() {
    /**
     * The owner is the parent fragment, so the dialog must be shown from a fragment's child
     * manager; requireParentFragment throws otherwise.
     */
    private val viewModel by viewModels<TomatoTimeViewModel>({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_tomato_time_setting, container, false)
    }

    override fun onViewReady() {
        // Missing arguments or a missing key give type 1, and any type other than 2 or 3 also
        // edits the work length.
        val type = arguments?.getInt(KEY_TYPE, 1) ?: 1
        val picker = requireView().findViewById<NumberPicker>(R.id.tomato_picker)
        // The ranges are 1 to 90 for the work length, 1 to 30 for the short break and 1 to 60 for
        // the speed.
        val (title, max, current) = when (type) {
            2 -> Triple(R.string.tomato_short_time, 30, viewModel.shortTime.value)
            3 -> Triple(R.string.tomato_timing_speed, 60, viewModel.timingSpeed.value)
            else -> Triple(R.string.tomato_work_time, 90, viewModel.workTime.value)
        }
        requireView().findViewById<TextView>(R.id.tomato_dialog_title).setText(title)
        picker.minValue = 1
        picker.maxValue = max
        // A setting not yet loaded starts the picker at 1.
        picker.value = current ?: 1
        requireView().findViewById<View>(R.id.tomato_dialog_cancel).setOnClickListener { dismiss() }
        requireView().findViewById<View>(R.id.tomato_dialog_ok).setOnClickListener {
            picker.clearFocus() // a typed number is taken into the picker's value when its field loses focus
            // The type is matched here just as when reading, so the value goes back to the setting
            // it came from.
            when (type) {
                2 -> viewModel.setShortTime(picker.value)
                3 -> viewModel.setTimingSpeed(picker.value)
                else -> viewModel.setWorkTime(picker.value)
            }
            dismiss()
        }
    }

    companion object {
        /**
         * The type is read from the arguments under this key.
         */
        private const val KEY_TYPE = "KEY_DIALOG_TOMATO_TIME_SETTING_TYPE"
    }
}
