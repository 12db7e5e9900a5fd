package com.solbevio.allstudy.module.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.module.user.bean.RelationData
import com.solbevio.allstudy.module.user.repo.BlockRepository
import com.yy.evnelor.component.http.BaseBean
import kotlinx.coroutines.launch

/** Block/unblock and the blocked-users list, from BlockRepository. */
class BlockViewModel : ViewModel() {
    private val repository = BlockRepository()
    private val blockLD = MutableLiveData<BaseBean?>()
    private val unblockLD = MutableLiveData<BaseBean?>()

    fun blockResult(): LiveData<BaseBean?> = blockLD

    fun unblockResult(): LiveData<BaseBean?> = unblockLD

    fun blockList(): LiveData<RelationData> = repository.repoListLD

    fun block(uid: Long) {
        viewModelScope.launch { blockLD.value = repository.operateBlock(uid, "block") }
    }

    fun unblock(uid: Long) {
        viewModelScope.launch { unblockLD.value = repository.operateBlock(uid, "unblock") }
    }

    fun loadBlockList(cursor: String) = repository.fetchRelations(cursor)
}
