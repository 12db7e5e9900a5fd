/*
 * Keeps a selected identity and a position. Each non-null position goes to the repository's
 * updateStudyLevel, and result follows the LiveData that call returns, while a null position gives
 * a fresh empty LiveData. hint and identities come from a lazily created IdentityRepo, and clear()
 * asks that repository to fetch identities again.
 */
package com.tallania.login.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tallania.login.bean.IdentityBean
import com.tallania.login.repo.IdentityRepo

class IdentityViewModel : ViewModel() {

    val identity = MutableLiveData<IdentityBean?>()

    private val repo by lazy {
        IdentityRepo()
    }
    val hint = repo.getErrorMessage()

    val position = MutableLiveData<Int?>()
    val result = Transformations.switchMap(position) {
        it?.let { checkIdentity(it) } ?: MutableLiveData<Boolean>()
    }

    fun clear() {
        repo.fetchIdentities()
    }

    val identities: LiveData<List<IdentityBean>>
        get() = repo.getListLiveData()

    fun checkIdentity(index: Int): MutableLiveData<Boolean> {
        return repo.updateStudyLevel(index)
    }
}
