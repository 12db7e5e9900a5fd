package com.solbevio.allstudy.module.todo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.allstudy.MainActivityViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.solbevio.allstudy.module.todo.model.TodoRepositoryViewModel
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import com.yy.evnelor.manager.EvneLorManager

/**
 * The user's todos. A tap opens the todo for editing, or in a live room (isLive) hands it to the
 * room's timer through MainActivityViewModel.setTodoDetail.
 */
class TodoListFragment : ExtraFragment() {
    /**
     * Scoped to this fragment, unlike the activity view model below, so each list instance keeps
     * its own load results.
     */
    private val repositoryViewModel by viewModels<TodoRepositoryViewModel>()
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * The adapter reads this list directly; every result clears it and fills it again.
     */
    private val todos = mutableListOf<TodoDetailEntity>()
    /**
     * Read from the arguments on each access; a fragment built without newInstance counts as not
     * live.
     */
    private val isLive get() = arguments?.getBoolean(KEY_IS_LIVE) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_todo_list, container, false)
    }

    override fun initViews() {
        val list = requireView().findViewById<RecyclerView>(R.id.todoList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = TodoAdapter()
        repositoryViewModel.todoListData().observe(viewLifecycleOwner) {
            todos.clear()
            it.result?.todoList?.let { result -> todos.addAll(result) }
            list.adapter?.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.todoListEmpty).run {
                visibility = if (todos.isEmpty()) View.VISIBLE else View.GONE
                // Code 0 with no rows is a real empty list. Any other code, such as -1 for a
                // failed request, shows the bean's message instead.
                text = if (it.code == 0) getString(R.string.todo_list_empty) else it.msg
            }
        }
        refreshData()
    }

    fun refreshData() = repositoryViewModel.loadTodoList()

    private fun onTodoClick(todo: TodoDetailEntity) {
        if (isLive) {
            activityViewModel.setTodoDetail(todo)
        } else {
            // Stored on EditTodoFragment as an Int before navigating; startTodoDetail still gets
            // the Long id.
            EditTodoFragment.cachedTodoId = todo.id.toInt()
            EvneLorManager.getInstance().startTodoDetail(todo.id, true)
        }
    }

    private inner class TodoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = todos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_todo, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val todo = todos[position]
            holder.itemView.findViewById<TextView>(R.id.todoItemName).text = todo.name
            holder.itemView.findViewById<TextView>(R.id.todoItemTomato).text =
                if (todo.tomatoNum > 0) getString(R.string.todo_item_tomato, todo.tomatoNum) else ""
            holder.itemView.setOnClickListener { onTodoClick(todo) }
        }
    }

    companion object {
        private const val KEY_IS_LIVE = "is_live"

        /**
         * The only place that sets KEY_IS_LIVE; pass true for the list shown inside a live room.
         */
        fun newInstance(isLive: Boolean) = TodoListFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_LIVE, isLive) }
        }
    }
}
