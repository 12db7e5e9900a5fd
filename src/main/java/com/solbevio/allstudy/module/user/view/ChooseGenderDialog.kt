package com.solbevio.allstudy.module.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solbevio.allstudy.R
import com.yy.evnelor.infrastructure.fragment.BaseBottomDialogFragment
import lib.base.util.AppContext

/** A bottom sheet to pick a gender; the listener gets the choice. */
class ChooseGenderDialog(private val listener: ((Gender) -> Unit)? = null) : BaseBottomDialogFragment() {

    enum class Gender(val type: Int, private val textRes: Int) {
        MALE(1, R.string.gender_male),
        FEMALE(2, R.string.gender_female);

        val text: String
            get() = AppContext.instance.getString(textRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_choose_gender, container, false)
    }

    override fun onViewReady() {
        val view = requireView()
        view.findViewById<View>(R.id.gender_male).setOnClickListener { listener?.invoke(Gender.MALE) }
        view.findViewById<View>(R.id.gender_female).setOnClickListener { listener?.invoke(Gender.FEMALE) }
        view.findViewById<View>(R.id.gender_cancel).setOnClickListener { dismiss() }
    }
}
