package com.solbevio.allstudy.module.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.module.user.bean.RelationData
import com.solbevio.allstudy.module.user.repo.PartnerRepository
import com.solbevio.allstudy.module.user.util.AddPartnerUtil
import com.yy.evnelor.component.http.BaseBean
import kotlinx.coroutines.launch

/** Partner invitations, the partner list and the partner rank, from PartnerRepository. */
class PartnerViewModel : ViewModel() {
    private val repository = PartnerRepository()
    private val inviteLD = MutableLiveData<BaseBean?>()
    private val breakLD = MutableLiveData<BaseBean?>()

    fun inviteResult(): LiveData<BaseBean?> = inviteLD

    fun breakResult(): LiveData<BaseBean?> = breakLD

    fun partnerList(): LiveData<RelationData?> = repository.repoPartnerListLD

    fun partnerRankData(): LiveData<RelationData?> = repository.repoPartnerRankLD

    fun getRankData() = partnerRankData()

    fun invitePartner(uid: Long) = operatePartner(uid, false)

    /**
     * Sends the invitation; confirmAdd sends it even when I have 3 partners already. The answer
     * goes through AddPartnerUtil (its toasts, messages and the 10006 dialog) to inviteResult.
     */
    fun operatePartner(uid: Long, confirmAdd: Boolean) {
        viewModelScope.launch {
            inviteLD.value = AddPartnerUtil().dealErrorCode(repository.sendAddPartner(uid, confirmAdd), uid)
        }
    }

    /** Accepts or refuses the partner invitation eventId; the listener gets whether the server took the answer. */
    fun resolveInvite(eventId: String, accept: Boolean, listener: (Boolean) -> Unit) {
        viewModelScope.launch { listener(repository.resolveAddPartner(eventId, if (accept) "accept" else "refuse")) }
    }

    fun breakPartner(uid: Long) {
        viewModelScope.launch { breakLD.value = repository.breakPartner(uid) }
    }

    fun loadPartnerList(cursor: String) = repository.loadPartnerList(cursor)

    fun loadPartnerRank(cursor: String, limit: Int) = repository.loadPartnerRank(cursor, limit)

    fun loadRankList(cursor: String) = repository.loadPartnerRank(cursor, RANK_PAGE_SIZE)

    companion object {
        private const val RANK_PAGE_SIZE = 20
    }
}
