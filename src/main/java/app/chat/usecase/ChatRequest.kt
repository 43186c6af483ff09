package app.chat.usecase

/**
 * One prompt of the chat; responseText holds the stored reply when the chat is reloaded.
 */
data class ChatRequest(
    val messageId: Long,
    val requestText: String,
    val responseText: String = ""
)
