package ai.chat

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatEntity
import app.chat.usecase.ChatRequest
import app.chat.usecase.ChatState
import app.chat.usecase.ChatUseCase
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.network2.ApiResult
import app.storage.AppPrefs
import app.storage.CoinCounter
import chat.models.CharacterChatModel
import chat.models.CharacterModel
import dao.ChatDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps one chat session whose chatId is fixed at creation and whose characterId follows the
 * selected character, and writes each successful reply from chatUseCase to chatDao under both ids.
 */
class AiChatViewModel(private val chatUseCase: ChatUseCase, private val chatDao: ChatDao, private val mPrefHelper: AppPrefs) : ViewModel() {
    private val mutableUiState = MutableStateFlow(UiState())
    private val uiState = mutableUiState.asStateFlow()
    private var selectedCharacter: CharacterModel? = null

    init {
        mutableUiState.update {
            // The creation time in milliseconds becomes the chat id, so each new instance starts a
            // separate chat.
            it.copy(chatId = System.currentTimeMillis())
        }
        // Persist every successful response of the chat to the database
        viewModelScope.launch {
            chatUseCase.chatFlow.collectLatest {
                // Each emission walks the whole item list, so items saved on earlier emissions
                // reach insertMessage again, while failed or pending results are skipped.
                it.items.filter { it.result is ApiResult.Success<*> }.forEach {
                    val response = it.result
                    when (response) {

                        is ApiResult.Success<*> -> {
                            // A null success value is stored as an empty string.
                            val res = (response.value as String?) ?: ""
                            // Both ids are read when the row is written, so after a character
                            // switch a late reply is filed under the new characterId.
                            chatDao.insertMessage(ChatEntity(it.messageId,uiState.value.chatId,it.requestText,res, uiState.value.characterId ))
                        }
                        else -> {

                        }
                    }
                }
            }
        }

    }

    /**
     * Eager sharing starts collecting chatFlow at once, seeded with a fresh ChatState().
     */
    val chatList: Flow<List<CharacterChatModel>> = chatUseCase
        .chatFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChatState())
        .map {
            // The second argument is always 0, and responseText gets the raw ApiResult rather than
            // text.
            it.items.map { item ->
                CharacterChatModel(
                    messageId = item.messageId,
                    0,
                    requestText = item.requestText,
                    responseText = item.result,
                )
            }.toMutableList()
        }



    fun clearAll(characterId: Long){
        viewModelScope.launch {
            // Stored rows are deleted before the in-memory chat is cleared.
            chatDao.deleteByCharacterId(characterId)
            chatUseCase.clear()
        }

    }

    fun sendMessage(
        message:String, isAiModel:Boolean, onClear:()->Unit
    ) {
        // A blank message sends no analytics event, skips onClear and spends no coin.
        if(message.isNotBlank()){
            viewModelScope.launch {
                AnalyticsHelper.logEvent("ai_request")
                // The input is cleared and a coin is spent before the request goes out, whatever
                // its result.
                onClear()
                CoinCounter.decrementCoins()
                val request = ChatRequest(messageId = System.currentTimeMillis(), requestText =message)
                // The AI model gets only a language instruction, while a character chat also asks
                // it to speak as selectedCharacter.
                val instruction = if (isAiModel) {
                    "Respond in ${AppSettings.languageForCode(mPrefHelper.getAiLanguageSelect()).name}"
                } else {
                    "Respond Like you are a ${selectedCharacter?.name} in this language ${AppSettings.languageForCode(mPrefHelper.getAiLanguageSelect()).name}"
                }
                chatUseCase.sendMessage(request,"",instruction)
            }
        }



    }
    fun setCharacterId(characterId:Long){
        mutableUiState.update {
            it.copy(characterId = characterId)
        }
        viewModelScope.launch {
           val chats = chatDao.getMessagesByCharacterId(characterId = characterId)
            Log.d("cvv","DB Chat Size:${chats.size}")
            // Stored rows become requests that already carry their response text.
            val requests = chats.map {
                ChatRequest(messageId = it.messageId, requestText = it.requestText, responseText = it.responseText)
            }
            chatUseCase.updateChats(requests)
        }
    }

    fun setCharacter(character: CharacterModel,characterId: Long) {
        selectedCharacter = character
        mutableUiState.update {
            // setCharacterId below overwrites this value with the characterId argument.
            it.copy(characterId = character.characterId)
        }
        setCharacterId(characterId)
    }
}
