/*
 * Pages the followers list through FollowViewModel into the shared relation list. Each row's
 * button shows FRIENDS for a mutual follow and ADD_FOLLOW otherwise. A follow that returns code 0
 * reloads from the first page, so the button states refresh.
 */
package com.solbevio.allstudy.module.user.fragment

import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.view.FuncType
import com.solbevio.allstudy.module.user.vm.FollowViewModel

/** The users who follow me; a row's button follows back those I don't follow yet. */
class FollowersFragment : RelationPageFragment() {
    private val viewModel by viewModels<FollowViewModel>()

    override fun getTitle() = getString(R.string.followers_title)

    override fun getEmptyText() = getString(R.string.no_follower_list)

    override fun requestPage(cursor: String) = viewModel.loadFollowers(cursor)

    override fun createAdapter() = super.createAdapter().apply {
        setItemBuilder { button, user ->
            button.setType(if (user.isFriend) FuncType.FRIENDS else FuncType.ADD_FOLLOW)
            // A tap on a row that is already mutual does nothing.
            button.setOnClickListener { if (!user.isFriend) viewModel.follow(user.uid) }
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.followerList().observe(viewLifecycleOwner) { renderPage(it) }
        viewModel.followResult().observe(viewLifecycleOwner) { if (it?.code == 0) loadData("") }
    }
}
