package com.solbevio.allstudy.module.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.search.adapter.SearchTypeFragmentAdapter
import com.solbevio.allstudy.module.search.fragment.BaseSearchResultFragment
import com.solbevio.allstudy.module.search.fragment.SearchRoomResultFragment
import com.solbevio.allstudy.module.search.fragment.SearchUserResultFragment
import com.tallania.login.LoginStateFragment

/**
 * Search: a keyword box over two result pages, rooms and users. The search key on the keyboard
 * searches the page shown; switching pages searches the other for the same keyword (a page shown
 * for the first time searches when its view is made).
 */
class SearchFragment : LoginStateFragment() {
    private var resultFragments = listOf<BaseSearchResultFragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun shouldShowStatusBar() = false

    override fun initViews() {
        val view = requireView()
        val input = view.findViewById<EditText>(R.id.search_input)
        val pager = view.findViewById<ViewPager2>(R.id.search_pager)
        // The pager removes its pages with the view (a user's page opened on top), so a view that comes
        // back gets new pages, which search the box's text when shown, and restores none of the old.
        pager.isSaveEnabled = false
        resultFragments = listOf(SearchRoomResultFragment(), SearchUserResultFragment())
        pager.adapter = SearchTypeFragmentAdapter(this, resultFragments)
        val titles = arrayOf(R.string.search_tab_room, R.string.search_tab_user)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.search_tabs), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val page = resultFragments[position]
                val search = { keyword: String -> if (keyword != page.keyword) page.doSearch(keyword) }
                // A page shown for the first time searches once its view is made.
                if (page.isAdded) search(input.text.toString().trim())
                else page.viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) { if (it != null) search(input.text.toString().trim()) }
            }
        })
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resultFragments[pager.currentItem].doSearch(input.text.toString().trim())
                true
            } else {
                false
            }
        }
        view.findViewById<View>(R.id.search_back).setOnClickListener { finishFragment() }
    }
}
