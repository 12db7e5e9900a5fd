/*
 * Lets the user pick an identity from a list and submit it. The fragment-scoped IdentityViewModel
 * is cleared each time the view is created. initViews then attaches the list and three observers:
 * identities fill the adapter, the current identity enables the submit button only when it is
 * non-null, and result goes to BindStatusObserver. Submitting copies the chosen identity's id into
 * viewModel.position.
 */
package com.tallania.login.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallania.login.LoginStateFragment
import com.tallania.login.vm.IdentityViewModel
import com.solbevio.allstudy.ui.VerticalMarginItemDecoration
import com.yy.login.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import app.common.core.prefs.SharedPrefsHolder
import shared.core.kit.logging.logger.Logger2

class BindIdentityFragment : LoginStateFragment() {
    private val viewModel: IdentityViewModel by viewModels()

    private lateinit var adapter: IdentityAdapter

    override fun finishFragment(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        viewModel.clear()
        return inflater.inflate(R.layout.fragment_bind_identity, container, false)
    }

    override fun initViews() {
        // The adapter must exist before observeViewModel runs, because the identities observer
        // calls setItems on this lateinit field.
        adapter = IdentityAdapter(viewModel = viewModel)
        requireView().findViewById<RecyclerView>(R.id.identity_list).apply {
            layoutManager = LinearLayoutManager(this@BindIdentityFragment.context)
            addItemDecoration(VerticalMarginItemDecoration(15))
            adapter = this@BindIdentityFragment.adapter
        }

        observeViewModel()
        setupSubmitListener()
    }

    private fun observeViewModel() {
        viewModel.identities.observe(viewLifecycleOwner) { identities ->
            adapter.setItems(identities)
        }

        viewModel.identity.observe(viewLifecycleOwner) {
            val direction = it != null
            requireView().findViewById<TextView>(R.id.submit_identity_btn).apply {
                isEnabled = direction
            }
        }

        // BindStatusObserver is a single object shared by every instance of this fragment; it
        // keeps no state of its own.
        viewModel.result.observe(viewLifecycleOwner, BindStatusObserver)
    }

    /**
     * 监听结果
     */
    object BindStatusObserver : Observer<Boolean> {
        /**
         * True stores hasBindStatus as true, navigates on and starts the study room; false or null
         * only logs and stores false.
         */
        override fun onChanged(status: Boolean?) {
            if (status == true) {
                SharedPrefsHolder.prefs.edit().putBoolean("hasBindStatus", true).apply()
                NavManager.navigate()
                EvneLorManager.studyManager.startStudyRoom()
            } else {
                Logger2.error("BindIdentityFragment") { "select status failed" }
                SharedPrefsHolder.prefs.edit().putBoolean("hasBindStatus", false).apply()
            }
        }
    }

    /**
     * submit
     */
    private fun setupSubmitListener() {
        requireView().findViewById<TextView>(R.id.submit_identity_btn).setOnClickListener {
            // Writes null when nothing is selected, though the identity observer keeps the button
            // disabled in that case.
            viewModel.position.value = viewModel.identity.value?.id
        }
    }
}
