/*
 * Runs each conversation DAO call on coroutineDispatcher inside viewModelScope and hands results
 * to callbacks on mainCoroutineDispatcher. The list is also exposed as LiveData built from the
 * DAO's Flow, which emits again as rows change. Work still running when the view model is cleared
 * is cancelled with its scope, so its callback may never run.
 */
package app.conversation.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.Conversation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationViewModel(
    private val dao: ConversationDao,
    private val mainCoroutineDispatcher: MainCoroutineDispatcher,
    private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    val conversationsLiveData: LiveData<List<Conversation>> =
        dao.getAllConversationsFlow().asLiveData()
    val conversations: LiveData<List<Conversation>>
        get() = conversationsLiveData
    /**
     * Reads once, so the callback gets a snapshot that does not follow later changes.
     */
    fun getAllListSimple(callBack: (List<Conversation>) -> Unit) {
        viewModelScope.launch(coroutineDispatcher) {
            val getAllList = dao.getAllConversations()
            withContext(mainCoroutineDispatcher) {
                callBack.invoke(getAllList)
            }
        }
    }
    /**
     * The callback receives the Long returned by the replacing insert.
     */
    fun saveConv(conversation: Conversation, callBack: (Long) -> Unit) {
        viewModelScope.launch(coroutineDispatcher) {
            val id = dao.insertConversation(conversation)
            withContext(mainCoroutineDispatcher) {
                callBack.invoke(id)
            }
        }
    }

    fun deleteList(arrayList: List<Conversation>) {
        viewModelScope.launch(coroutineDispatcher) {
            dao.deleteList(arrayList)
        }
    }

    fun deleteAllData() {
        viewModelScope.launch(coroutineDispatcher) {
            dao.deleteAll()
        }
    }
}
