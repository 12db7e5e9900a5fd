package com.solbevio.allstudy.module.live.todoList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.solbevio.allstudy.module.todo.model.TodoRepositoryViewModel

/**
 * The user's todo list in the study room: the user picks the todo to study on. The pick goes to
 * [getSelectedTodo]; a true on [getRefreshTodo] (a todo was saved) loads the list again.
 */
class LiveTodoListDialogFragment : DialogFragment() {
    private val todos = ArrayList<TodoDetailEntity>()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(requireContext())
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            todos.getOrNull(position)?.let {
                selectedTodo.value = it
                selectedTodo.value = null
            }
            dismissAllowingStateLoss()
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = ViewModelProvider(this)[TodoRepositoryViewModel::class.java]
        repository.todoListData().observe(viewLifecycleOwner) { answer ->
            todos.clear()
            answer?.result?.todoList?.let { todos.addAll(it) }
            adapter?.run {
                clear()
                addAll(todos.map { it.name })
            }
        }
        refreshTodo.observe(viewLifecycleOwner) { if (it == true) repository.loadTodoList() }
        repository.loadTodoList()
    }

    companion object {
        private val refreshTodo = MutableLiveData<Boolean>()
        private val selectedTodo = MutableLiveData<TodoDetailEntity>()

        /** Set to true when the user's todos changed, so an open list loads them again. */
        @JvmStatic
        fun getRefreshTodo(): MutableLiveData<Boolean> = refreshTodo

        /** The todo the user picks, for the room that is open then; it is cleared at once, so a room opened later gets no pick. */
        @JvmStatic
        fun getSelectedTodo(): MutableLiveData<TodoDetailEntity> = selectedTodo
    }
}
