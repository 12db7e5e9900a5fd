/*
 * Country code picker that shares PhoneViewModel with its activity. It shows a loading state, asks
 * the view model to load countries and fills the list when they arrive. On a tap it stores the
 * choice in selectedCountry and closes itself.
 */
package com.tallania.login.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallania.login.LoginStateFragment
import com.tallania.login.vm.PhoneViewModel
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.login.R

class CountrySelectFragment : LoginStateFragment() {
    private val viewModel: PhoneViewModel by activityViewModels()

    private val adapter = CountryListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_country_code, container, false)
    }

    override fun initViews() {
        requireView().findViewById<TextView>(R.id.cancel_select).setOnClickListener { finishFragment() }

        requireView().findViewById<SwipeRecyclerView>(R.id.country_list).apply {
            layoutManager = LinearLayoutManager(this@CountrySelectFragment.context)
            adapter = this@CountrySelectFragment.adapter
        }

        // The Int received is the country's dialing code parsed by CountryViewHolder, not the row
        // position.
        adapter.setOnItemClickListener {
            viewModel.selectedCountry.value = it
            finishFragment()
        }

        loadCountries()
        observeCountries()
    }

    private fun loadCountries() {
        showLoading()
        viewModel.loadCountries()
    }

    private fun observeCountries() {
        viewModel.countries.observe(viewLifecycleOwner) {
            hideLoading()
            // Loading is hidden on every emission; a null or empty list leaves the rows as they
            // were.
            if (!it.isNullOrEmpty()) {
                adapter.setCountries(it)
            }
        }
    }
}
