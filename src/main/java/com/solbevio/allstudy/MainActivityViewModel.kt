package com.solbevio.allstudy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity

class MainActivityViewModel:ViewModel() {
  private val _loadingState = MutableLiveData(false)
  val loadingState: MutableLiveData<Boolean>
    get() = _loadingState

  private val _showLoading = MutableLiveData<Boolean>()
  val showLoading: LiveData<Boolean>
    get() = _showLoading

  private val _todoDetail = MutableLiveData<TodoDetailEntity>()
  val todoDetail: LiveData<TodoDetailEntity>
    get() = _todoDetail

  fun postLoadingState(isLoading: Boolean) {
    // Safe off the main thread; values posted before the main thread applies them collapse to the
    // last one.
    _loadingState.postValue(isLoading)
  }

  fun setShowLoading(isLoading: Boolean) {
    _showLoading.value = isLoading
  }

  fun setTodoDetail(todoDetailEntity: TodoDetailEntity?) {
    // Active observers get the entity, then null at once, so later observers see null, not stale
    // detail.
    _todoDetail.value = todoDetailEntity
    _todoDetail.value = null
  }
}
