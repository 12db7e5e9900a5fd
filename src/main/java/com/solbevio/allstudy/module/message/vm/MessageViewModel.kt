package com.solbevio.allstudy.module.message.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.module.message.bean.MessageCount
import com.solbevio.allstudy.module.message.bean.MessageData
import com.solbevio.allstudy.module.message.repo.MessageRepository
import kotlinx.coroutines.launch

/** The unread counts and the message pages, fed from MessageRepository. */
class MessageViewModel : ViewModel() {
    private val repository = MessageRepository()

    val sysMessageData: LiveData<MessageData> get() = repository.getSysMessageData()
    val interactMessageData: LiveData<MessageData> get() = repository.getInteractMessageData()

    fun getMessageCount(): LiveData<MessageCount> = repository.getMessageCountData()

    fun refreshMessageCount() = repository.fetchMessageCount()

    /** System messages (type "2") from cursor; a blank cursor is the first page. */
    fun loadMessages(cursor: String) = repository.fetchMessageData(cursor, "2")

    /** Interactive messages (type "1") from cursor. */
    fun loadInteractMessages(cursor: String) = repository.fetchMessageData(cursor, "1")

    fun reportRead(id: String) {
        viewModelScope.launch { repository.reportMessageRead(id) }
    }
}
