package com.solbevio.allstudy.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.HomePagerFragment
import com.solbevio.allstudy.module.todo.fragment.HomeTodoListFragment
import com.solbevio.allstudy.module.user.UserInfoFragment
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.EvneLorManager

/**
 * The signed-in user's main screen, pushed over MainFragment: the study rooms, the todo list and
 * the user's own page as tabs, switched by the bar below or by MainViewModel.selectTab.
 */
class HomeFragment : BaseFragment() {

    private val mainViewModel by viewModels<MainViewModel>()

    private val tabIds = intArrayOf(R.id.mTabHomeRoom, R.id.mTabHomeTodo, R.id.mTabHomeMine)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun initViews() {
        tabIds.forEachIndexed { index, id ->
            requireView().findViewById<View>(id).setOnClickListener { mainViewModel.selectTab(index) }
        }
        mainViewModel.currentTab.observe(viewLifecycleOwner, Observer { showTab(it) })
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomePagerFragment()
        1 -> HomeTodoListFragment()
        else -> UserInfoFragment().apply {
            arguments = Bundle().apply { putLong("uid", EvneLorManager.user.uid) }
        }
    }

    /** Shows the tab's fragment, made on its first visit, and hides the others. */
    private fun showTab(index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        tabIds.forEachIndexed { i, id ->
            requireView().findViewById<View>(id).isSelected = i == index
            val tag = "home_tab_$i"
            val child = childFragmentManager.findFragmentByTag(tag)
            when {
                i == index && child == null -> transaction.add(R.id.mHomeTabContainer, createTab(i), tag)
                i == index -> transaction.show(child!!)
                child != null -> transaction.hide(child)
            }
        }
        transaction.commitNow()
    }

    /** Back leaves another tab for the study rooms; on the rooms tab the room list handles it. */
    override fun finishFragment(): Boolean {
        if (mainViewModel.currentTab.value != 0) {
            mainViewModel.selectTab(0)
            return true
        }
        return (childFragmentManager.findFragmentByTag("home_tab_0") as? BaseFragment)?.finishFragment()
            ?: super.finishFragment()
    }
}
