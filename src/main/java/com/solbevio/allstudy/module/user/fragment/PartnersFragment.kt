/*
 * Pages the partner list through PartnerViewModel into the shared relation list; no item builder
 * is set, so rows have no action button and a tap only opens the profile.
 */
package com.solbevio.allstudy.module.user.fragment

import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.vm.PartnerViewModel

/** My study partners. */
class PartnersFragment : RelationPageFragment() {
    private val viewModel by viewModels<PartnerViewModel>()

    override fun getTitle() = getString(R.string.partners_title)

    override fun getEmptyText() = getString(R.string.no_partner_list)

    override fun requestPage(cursor: String) = viewModel.loadPartnerList(cursor)

    override fun initViews() {
        super.initViews()
        viewModel.partnerList().observe(viewLifecycleOwner) { renderPage(it) }
    }
}
