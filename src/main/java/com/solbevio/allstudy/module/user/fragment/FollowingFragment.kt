/*
 * Pages the followed users through FollowViewModel into the shared relation list. Rows show
 * FRIENDS for a mutual follow and FOLLOWING otherwise. An unfollow that returns code 0 reloads
 * from the first page, which drops that user from the list.
 */
package com.solbevio.allstudy.module.user.fragment

import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.view.FuncType
import com.solbevio.allstudy.module.user.vm.FollowViewModel

/** The users I follow; a row's button unfollows. */
class FollowingFragment : RelationPageFragment() {
    private val viewModel by viewModels<FollowViewModel>()

    override fun getTitle() = getString(R.string.following_title)

    override fun getEmptyText() = getString(R.string.no_following_list)

    override fun requestPage(cursor: String) = viewModel.loadFollowing(cursor)

    override fun createAdapter() = super.createAdapter().apply {
        setItemBuilder { button, user ->
            button.setType(if (user.isFriend) FuncType.FRIENDS else FuncType.FOLLOWING)
            // Every tap unfollows, friend rows included, with no confirmation step here.
            button.setOnClickListener { viewModel.unfollow(user.uid) }
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.followingList().observe(viewLifecycleOwner) { renderPage(it) }
        viewModel.unfollowResult().observe(viewLifecycleOwner) { if (it?.code == 0) loadData("") }
    }
}
