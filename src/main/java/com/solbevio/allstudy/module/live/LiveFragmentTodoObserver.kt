package com.solbevio.allstudy.module.live

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.todoList.LiveTodoListDialogFragment
import com.solbevio.allstudy.module.live.view.LiveStartTodoView
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveFragmentTodoObserver<T>(private val fragment: LiveFragment) : Observer<TodoDetailEntity> {
    override fun onChanged(t: TodoDetailEntity?) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // A null update still launches a coroutine, but it does nothing.
            if (t != null) {
                fragment.mTimingViewModel.setTodo(t)
                fragment.requireView().findViewById<LiveStartTodoView>(R.id.mTodoProgress)
                    .updateUI(t)
                fragment.mTimingViewModel.saveAndFinish(true)
                LiveTodoListDialogFragment.getRefreshTodo().value = true
            }
        }

    }
}
