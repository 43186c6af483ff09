package ai.chat

/**
 * AiChatViewModel's session: the chat id (its creation time) and the character whose chat is open.
 */
data class UiState(
    val chatId: Long = 0L,
    val characterId: Long = 0L
)
