package app.chat.usecase

import app.network2.ApiResult

/**
 * The chat as shown: newest item first (the chat lists are laid out reversed).
 */
data class ChatState(
    val items: List<ChatItem> = emptyList()
) {
    /**
     * result is Idle while waiting, Success with the text so far while the reply streams in.
     */
    data class ChatItem(
        val messageId: Long,
        val requestText: String,
        val result: ApiResult<String>
    )
}
