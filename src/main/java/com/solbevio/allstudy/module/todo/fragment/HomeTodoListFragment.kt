/*
 * Shows a home page that embeds a to-do list as a child fragment, plus an add button. initViews
 * inserts the child once and keeps a reference to it. A loading flag in the activity-scoped view
 * model is observed from onCreate; it makes that child refresh and is then cleared. Backing out
 * selects tab 0 in the parent's view model instead of closing.
 */
package com.solbevio.allstudy.module.todo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import lib.statistics.event.report.todo.TodoStatistics
import com.tallania.login.LoginStateFragment
import com.solbevio.allstudy.MainActivityViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.main.MainViewModel
import com.solbevio.allstudy.ui.ShadowLayout
import com.yy.evnelor.manager.EvneLorManager
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

class HomeTodoListFragment : LoginStateFragment() {

    private var todoListFragment: TodoListFragment? = null

    // Null while the fragment is not attached to an activity
    private val activityViewModel: MainActivityViewModel? by lazy {
        // The lazy value is computed once, so a null read before attach is cached and stays null.
        activity?.let { it.viewModels<MainActivityViewModel>().value }
    }

    override fun finishFragment(): Boolean {
        parentFragment?.let { it.viewModels<MainViewModel>().value }?.selectTab(0)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the flag is true, the list refreshes and the flag is set back to false, which
        // consumes the signal so the next true refreshes again.
        activityViewModel?.showLoading?.observe(this, Observer { show ->
            if(show == true) {
                todoListFragment?.refreshData()
                activityViewModel?.setShowLoading(false)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.home_todo_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        TodoStatistics.onPageShow(1)
    }

    override fun initViews() {
        if(todoListFragment == null) {
            // The synchronous commit attaches the child immediately, and the null check above
            // stops a second child from being added.
            childFragmentManager.beginTransaction()
                .replace(R.id.todoListFragmentContainer, TodoListFragment.newInstance(false).also { todoListFragment = it })
                .commitNowAllowingStateLoss()
        }
        requireView().findViewById<ShadowLayout>(R.id.addTodoBtn).setOnClickListener {
            ReportManager.report(
                EventBuilder.create().eventId("60201").label("0001")
            )
            EvneLorManager.getInstance().startTodoDetail(0, false)
        }
    }
}
