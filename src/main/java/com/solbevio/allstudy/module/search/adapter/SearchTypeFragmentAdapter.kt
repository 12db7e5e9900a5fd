/*
 * Supplies a ViewPager2 with a fixed list of search result fragments, one page per list entry,
 * hosted by the given SearchFragment.
 */
package com.solbevio.allstudy.module.search.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solbevio.allstudy.module.search.SearchFragment
import com.solbevio.allstudy.module.search.fragment.BaseSearchResultFragment

class SearchTypeFragmentAdapter(
    frag: SearchFragment,
    val fragments: List<BaseSearchResultFragment>
) : FragmentStateAdapter(frag) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position outside the list yields an empty plain Fragment instead of throwing.
        return if (position in 0 until fragments.size) {
            fragments[position]
        } else {
            Fragment()
        }
    }

}
