/*
 * Fetches the identity list and updates the user's chosen identity over HTTP, reporting results
 * through LiveData. fetchIdentities posts to a shared list LiveData, or posts a network-error
 * string to a shared error LiveData. updateStudyLevel instead returns a fresh LiveData on each
 * call, which UpdateCallback fills with true or false.
 */
package com.tallania.login.repo

import androidx.lifecycle.MutableLiveData
import com.tallania.login.bean.IdentityBean
import com.tallania.login.bean.IdentityWrapper
import com.yy.login.R
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import base.common.core.config.ApiUrls
import base.core.kit.util.ResourceUtils as ResUtil
import org.json.JSONObject

class IdentityRepo {

    /**
     * Both LiveData objects are created on first access and then shared by every caller of this
     * repo instance.
     */
    private val listLiveData = lazy { MutableLiveData<List<IdentityBean>>() }
    private val errorLiveData = lazy { MutableLiveData<String>() }

    fun getErrorMessage() = errorLiveData()

    private fun errorLiveData(): MutableLiveData<String> {
        return errorLiveData.value
    }


    fun getListLiveData() = listLiveData.value

    /**
     * 获取身份列表
     */
    fun fetchIdentities() {
        val url = ApiUrls.getIdentityListUrl()
        // The current time in milliseconds serves as the request's log id.
        val logId = System.currentTimeMillis()
        KoHttp.get(url, logId, IdentityWrapper::class.java, object :ICallBack<KoBean<IdentityWrapper>>{
            override fun onSuccess(bean: KoBean<IdentityWrapper>?) {
                // A null bean and a null or empty list both post an empty list, so observers get a
                // value on every success callback.
                if(bean == null || bean.result.list.isNullOrEmpty()){
                    getListLiveData().postValue(emptyList())
                }else{
                    getListLiveData().postValue(bean.result.list)
                }
            }

            override fun onFailure(e: Throwable?) {
                errorLiveData().postValue(ResUtil.getString(R.string.network_error))
            }

        })
    }

    /**
     * 更新身份
     */
    fun updateStudyLevel(identityId:Int):MutableLiveData<Boolean>{
        val liveData = MutableLiveData<Boolean>()
        val data = JSONObject()
        data.put("logId",System.currentTimeMillis())
        data.put("studyLevelId", identityId)
        KoHttp.post(ApiUrls.getUpdateStudyLevelUrl(),data, UpdateCallback(liveData))
        return liveData
    }



    private class UpdateCallback(private val data:MutableLiveData<Boolean>):ICallBack<BaseBean>{

        override fun onSuccess(bean: BaseBean?) {
            // Only a non-null bean with code 0 counts as success; any other reply, and any
            // failure, posts false.
            if (bean!=null && bean.code == 0) {
                data.postValue(true)
            }else{
                data.postValue(false)
            }
        }

        override fun onFailure(e: Throwable?) {
            data.postValue(false)
        }

    }


}
