package lib.app.core.module.todo.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.common.core.config.ApiUrls
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import shared.account.session.UserSession

/** Loads one todo by its id; a failed request posts null. */
class TodoDetailLoader {
    private val result = MutableLiveData<KoBean<TodoDetailEntity>>()

    fun result(): LiveData<KoBean<TodoDetailEntity>> = result

    fun load(todoId: Long) {
        val req = JSONObject().put("logId", UserSession.logId()).put("todoId", todoId)
        KoHttp.request(ApiUrls.todoDetailUrl(), req, TodoDetailEntity::class.java, object : ICallBack<KoBean<TodoDetailEntity>> {
            // postValue hands the bean to the main thread, so this callback may run on any thread;
            // a null bean also posts null, and of two posts close together observers may see only
            // the later.
            override fun onSuccess(t: KoBean<TodoDetailEntity>?) = result.postValue(t)
            override fun onFailure(e: Throwable?) = result.postValue(null)
        })
    }
}
