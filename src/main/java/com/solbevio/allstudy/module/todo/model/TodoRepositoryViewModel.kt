package com.solbevio.allstudy.module.todo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.common.core.config.ApiUrls
import com.google.gson.Gson
import com.solbevio.allstudy.R
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import lib.base.util.AppContext
import org.json.JSONObject
import shared.account.session.UserSession

/**
 * The todo requests: the list, one todo's detail, the tags, save and delete. A failed request
 * gives a bean with code -1 and the network error text, so observers always get a value.
 */
class TodoRepositoryViewModel : ViewModel() {
    /**
     * Each LiveData keeps only the latest answer; when two calls overlap, whichever callback runs
     * last wins.
     */
    private val todoListData = MutableLiveData<KoBean<TodoListData>>()
    private val todoDetailData = MutableLiveData<KoBean<TodoDetailEntity>>()
    private val tagListData = MutableLiveData<KoBean<TagResponseData>>()
    private val saveTodoData = MutableLiveData<KoBean<SaveTodoData>>()
    /**
     * Written only by deleteTodo.
     */
    private val baseResultData = MutableLiveData<BaseBean>()

    fun todoListData(): LiveData<KoBean<TodoListData>> = todoListData

    fun todoDetailData(): LiveData<KoBean<TodoDetailEntity>> = todoDetailData

    fun tagListData(): LiveData<KoBean<TagResponseData>> = tagListData

    fun saveTodoData(): LiveData<KoBean<SaveTodoData>> = saveTodoData

    fun baseResultData(): LiveData<BaseBean> = baseResultData

    fun loadTodoList() = request(ApiUrls.todoListUrl(), params(), TodoListData::class.java, todoListData)

    fun loadTodoDetail(todoId: Long) =
        request(ApiUrls.todoDetailUrl(), params().put("todoId", todoId), TodoDetailEntity::class.java, todoDetailData)

    fun loadTagList() = request(ApiUrls.todoTagListUrl(), params(), TagResponseData::class.java, tagListData)

    /**
     * Gson turns the request object into JSON text, and that text is parsed back into a
     * JSONObject, so the object's field names become the body's keys.
     */
    fun requestSaveTodo(data: RequestSaveTodoData) =
        request(ApiUrls.saveTodoUrl(), JSONObject(Gson().toJson(data)), SaveTodoData::class.java, saveTodoData)

    /** Adds the tags, then reloads the tag list. */
    fun addTags(data: RequestAddTadData) {
        KoHttp.request(ApiUrls.addTodoTagUrl(), JSONObject(Gson().toJson(data)), object : ICallBack<BaseBean> {
            override fun onSuccess(t: BaseBean?) {
                loadTagList()
            }

            override fun onFailure(e: Throwable?) {
                // A failed add writes the failure bean into tagListData so tag list observers hear
                // of it; on success the reload writes the fresh list instead.
                tagListData.value = failure()
            }
        })
    }

    fun deleteTodo(todoId: Long) {
        KoHttp.request(ApiUrls.deleteTodoUrl(), params().put("todoId", todoId), object : ICallBack<BaseBean> {
            override fun onSuccess(t: BaseBean?) {
                // A null success bean is replaced by the failure bean; failure<Any>() is used
                // because this LiveData holds a plain BaseBean.
                baseResultData.value = t ?: failure<Any>()
            }

            override fun onFailure(e: Throwable?) {
                baseResultData.value = failure<Any>()
            }
        })
    }

    /**
     * Every request body starts with the session logId; callers put their own keys on the returned
     * object.
     */
    private fun params() = JSONObject().put("logId", UserSession.getLogId())

    private fun <T> request(url: String, data: JSONObject, clazz: Class<T>, target: MutableLiveData<KoBean<T>>) {
        KoHttp.request(url, data, clazz, object : ICallBack<KoBean<T>> {
            override fun onSuccess(t: KoBean<T>?) {
                target.value = t ?: failure()
            }

            override fun onFailure(e: Throwable?) {
                target.value = failure()
            }
        })
    }

    /**
     * The message is looked up in the app's resources on each failure, and the data part is null.
     */
    private fun <T> failure() = KoBean<T>("", -1, AppContext.instance.getString(R.string.network_error), null)
}
