/*
 * The room and user searches share one generic search. It sets LOADING, posts logId, keyword and
 * cursor as JSON, and on a good answer sets the status and then that search's LiveData. Both
 * searches write the same loadStatus, so an observer of one also sees the state changes of the
 * other.
 */
package com.solbevio.allstudy.module.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.common.core.config.ApiUrls
import com.solbevio.allstudy.module.home.model.RoomListData
import com.solbevio.allstudy.module.home.repository.LoadStatus
import com.solbevio.allstudy.module.search.bean.SearchUserData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import shared.account.session.UserSession

/**
 * Room and user search, a page at a time from cursor (empty: the first page). loadStatus follows
 * the last request: LOADING, then HASNEXT/LASTONE before the page (whose empty view stays), or REFRESH_FAIL/LOAD_MORE_FAIL.
 */
class SearchViewModel : ViewModel() {
    /**
     * Each list keeps its last page, so an observer that is added later receives it at once.
     */
    private val roomList = MutableLiveData<RoomListData?>()
    private val userList = MutableLiveData<SearchUserData?>()
    private val loadStatus = MutableLiveData<LoadStatus>()

    fun roomList(): LiveData<RoomListData?> = roomList

    fun userList(): LiveData<SearchUserData?> = userList

    fun loadStatus(): LiveData<LoadStatus> = loadStatus

    /**
     * Rooms report hasNext directly, while users' hasNext is nullable and null counts as the last
     * page.
     */
    fun searchRoom(keyword: String, cursor: String) =
        search(ApiUrls.searchRoomUrl(), keyword, cursor, RoomListData::class.java, roomList) { it.hasNext }

    fun searchUser(keyword: String, cursor: String) =
        search(ApiUrls.searchUserUrl(), keyword, cursor, SearchUserData::class.java, userList) { it.hasNext == true }

    private fun <T> search(
        url: String, keyword: String, cursor: String, clazz: Class<T>,
        target: MutableLiveData<T?>, hasNext: (T) -> Boolean
    ) {
        // Setting value must happen on the main thread, so search has to be called from it.
        loadStatus.value = LoadStatus.LOADING
        val data = JSONObject().put("logId", UserSession.getLogId()).put("keyword", keyword).put("cursor", cursor)
        KoHttp.request(url, data, clazz, object : ICallBack<KoBean<T>> {
            override fun onSuccess(t: KoBean<T>?) {
                val result = t?.result
                // A non-zero code or a missing result goes to onFailure with null, so a
                // server-side error ends in the same failure states as a failed request.
                if (t?.code != 0 || result == null) {
                    onFailure(null)
                    return
                }
                // The status is set before the page, so an observer that reacts to the page
                // already sees whether more pages follow.
                loadStatus.value = if (hasNext(result)) LoadStatus.HASNEXT else LoadStatus.LASTONE
                target.value = result
            }

            override fun onFailure(e: Throwable?) {
                // The failure kind comes from the cursor captured at the call. Example: "" gives
                // REFRESH_FAIL, and "abc" gives LOAD_MORE_FAIL. A blank but non-empty cursor
                // counts as a failed load of more pages.
                loadStatus.value = if (cursor.isEmpty()) LoadStatus.REFRESH_FAIL else LoadStatus.LOAD_MORE_FAIL
            }
        })
    }
}
