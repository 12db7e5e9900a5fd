package com.solbevio.allstudy.module.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.solbevio.allstudy.R
import com.yy.evnelor.infrastructure.fragment.BaseBottomDialogFragment

/**
 * A bottom sheet with a date picker starting at year, month (1-12) and day. OK gives the listener
 * the picked date with a zero-based month, as android's DatePicker does, and closes the sheet.
 */
class DatePickerDialog(
    private val year: Int = 2004,
    private val month: Int = 1,
    private val day: Int = 1,
    private val listener: OnDateSetListener? = null
) : BaseBottomDialogFragment() {

    interface OnDateSetListener {
        fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_date_picker, container, false)
    }

    override fun onViewReady() {
        val picker = requireView().findViewById<DatePicker>(R.id.date_picker)
        picker.maxDate = System.currentTimeMillis()
        picker.updateDate(year, month - 1, day)
        requireView().findViewById<View>(R.id.date_cancel).setOnClickListener { dismiss() }
        requireView().findViewById<View>(R.id.date_ok).setOnClickListener {
            listener?.onDateSet(picker, picker.year, picker.month, picker.dayOfMonth)
            dismiss()
        }
    }
}
