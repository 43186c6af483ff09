/*
 * Holds one chat conversation as a StateFlow and talks to the server for it. sendMessage prepends
 * the new prompt as an Idle item, then posts the whole conversation. Each time readReply gathers
 * more text, it rewrites that item through setResult, finishing with Success, Empty or Error.
 * clear and updateChats replace the state wholesale. Items are found by messageId, so two items
 * sharing an id are updated together.
 */
package app.chat.usecase

import app.network2.ApiClient
import app.network2.ApiResult
import app.network2.RequestConfigurer
import app.network2.RequestKind
import chat.models.ChatCompletionChunk
import chat.models.ChatMessage
import chat.models.GptRequestModel
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Sends the chat to the AI chat server (streamed chat completions at baseUrl + "chat/completions")
 * and keeps it in chatFlow; a reply grows as its chunks ("data: {...}" lines up to
 * "data: [DONE]") are read. baseUrl and model are settings (R.string.ai_chat_base_url,
 * R.string.ai_chat_model).
 */
class ChatUseCase(private val baseUrl: String, private val model: String) {
    private val state = MutableStateFlow(ChatState())
    val chatFlow: Flow<ChatState> = state.asStateFlow()

    /**
     * The server gets the instructions as system messages, then the earlier turns, then the prompt.
     */
    suspend fun sendMessage(request: ChatRequest, systemPrompt: String, instruction: String) {
        // Taken before the new item is added, and reversed to oldest first. Only Success turns are
        // replayed, so failed, empty or still-waiting prompts never reach the server as history.
        val earlier = state.value.items.reversed().filter { it.result is ApiResult.Success }
        state.update { it.copy(items = listOf(ChatState.ChatItem(request.messageId, request.requestText, ApiResult.Idle())) + it.items) }
        val messages = buildList {
            if (systemPrompt.isNotBlank()) add(ChatMessage(systemPrompt, "system"))
            add(ChatMessage(instruction, "system"))
            earlier.forEach {
                add(ChatMessage(it.requestText, "user"))
                add(ChatMessage(it.result.value.orEmpty(), "assistant"))
            }
            add(ChatMessage(request.requestText, "user"))
        }
        val kind = RequestKind.Post(GptRequestModel(messages, model, true))
        val result = try {
            // baseUrl is joined by plain concatenation, so it must end with a slash.
            val response = ApiClient.execute(kind, baseUrl + "chat/completions", RequestConfigurer(emptyMap(), kind, "ChatUseCase"))
            if (response.status.isSuccess()) {
                readReply(response.bodyAsChannel()) { setResult(request.messageId, ApiResult.Success(it)) }
            } else {
                ApiResult.Error("HTTP ${response.status.value}")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than stored as an Error. The item then keeps the
            // partial text last streamed, or stays Idle.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: e.toString())
        }
        // Runs after streaming too, replacing the last partial Success with the final result,
        // which is Empty when no chunk carried text.
        setResult(request.messageId, result)
    }

    private suspend fun readReply(channel: ByteReadChannel, onText: (String) -> Unit): ApiResult<String> {
        val text = StringBuilder()
        while (true) {
            val line = channel.readUTF8Line() ?: break
            // Lines without the data: prefix, such as blank separators between events, are
            // skipped.
            if (!line.startsWith("data:")) continue
            val data = line.removePrefix("data:").trim()
            if (data == "[DONE]") break
            // Malformed JSON throws here and, through the catch in sendMessage, ends the whole
            // reply as an Error.
            val choice = ApiClient.json.decodeFromString<ChatCompletionChunk>(data).choices?.firstOrNull()
            // delta.content is read first and message.content second, and a chunk with neither
            // adds nothing. Example: pieces Hel and lo report Hel, then Hello, and return
            // Success(Hello).
            val piece = choice?.delta?.content ?: choice?.message?.content ?: continue
            text.append(piece)
            onText(text.toString())
        }
        return if (text.isEmpty()) ApiResult.Empty() else ApiResult.Success(text.toString())
    }

    private fun setResult(messageId: Long, result: ApiResult<String>) {
        state.update { chat ->
            chat.copy(items = chat.items.map { if (it.messageId == messageId) it.copy(result = result) else it })
        }
    }

    fun clear() {
        state.value = ChatState()
    }

    /**
     * Replaces the chat with stored turns (a character's history), newest first.
     */
    fun updateChats(chats: List<ChatRequest>) {
        // Sorted by descending messageId to match the newest-first order that sendMessage keeps.
        // Each stored reply becomes a Success item.
        state.value = ChatState(chats.sortedByDescending { it.messageId }
            .map { ChatState.ChatItem(it.messageId, it.requestText, ApiResult.Success(it.responseText)) })
    }
}
