package com.solbevio.allstudy.module.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.module.user.bean.UserInfoData
import com.solbevio.allstudy.module.user.repo.SaveUserModel
import com.solbevio.allstudy.module.user.repo.UserInfoRepository
import com.tallania.login.bean.UserInfoCore
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.KoBean
import kotlinx.coroutines.launch

/** A profile, its report and its save, from UserInfoRepository. */
class UserInfoViewModel : ViewModel() {
    private val repository = UserInfoRepository()
    private val reportLD = MutableLiveData<BaseBean?>()
    private val saveLD = MutableLiveData<KoBean<SaveUserModel>>()

    fun userInfoResult(): LiveData<Pair<UserInfoData?, String?>> = repository.useInfoLiveData

    fun reportResult(): LiveData<BaseBean?> = reportLD

    /** Set back to null by its observers once a result is handled. */
    fun saveResult(): MutableLiveData<KoBean<SaveUserModel>> = saveLD

    fun fetchUserInfo(userId: Long?) = repository.getUserInfo(userId)

    fun reportUser(userId: Long) {
        viewModelScope.launch { reportLD.value = repository.reportUser(userId) }
    }

    fun saveUserInfo(userInfo: UserInfoCore) {
        viewModelScope.launch { saveLD.value = repository.saveUserInfo(userInfo) }
    }

    fun release() = repository.clearUserInfo()
}
