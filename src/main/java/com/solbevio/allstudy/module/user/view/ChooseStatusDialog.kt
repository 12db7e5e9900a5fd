package com.solbevio.allstudy.module.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solbevio.allstudy.R
import com.tallania.login.bean.IdentityBean
import com.tallania.login.repo.IdentityRepo
import com.yy.evnelor.infrastructure.fragment.BaseBottomDialogFragment

/**
 * A bottom sheet listing the identities from IdentityRepo, the current one (selectedId)
 * highlighted; the listener gets the identity tapped.
 */
class ChooseStatusDialog(
    private val selectedId: Int? = null,
    private val listener: ((IdentityBean) -> Unit)? = null
) : BaseBottomDialogFragment() {
    private val repo = IdentityRepo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_choose_status, container, false)
    }

    override fun onViewReady() {
        val list = requireView().findViewById<LinearLayout>(R.id.status_list)
        repo.getListLiveData().observe(viewLifecycleOwner) { identities ->
            list.removeAllViews()
            identities?.forEach { identity ->
                val item = layoutInflater.inflate(R.layout.item_choose_status, list, false) as TextView
                item.text = identity.name
                if (identity.id == selectedId) {
                    item.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_F7B500))
                }
                item.setOnClickListener { listener?.invoke(identity) }
                list.addView(item)
            }
        }
        requireView().findViewById<View>(R.id.status_cancel).setOnClickListener { dismiss() }
        repo.fetchIdentities()
    }
}
