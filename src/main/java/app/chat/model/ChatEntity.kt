/*
 * Immutable record of one request and response text pair, with its message, chat and character
 * ids.
 */
package app.chat.model

data class ChatEntity(
    val messageId: Long,
    val chatId: Long,
    val requestText: String,
    val responseText: String,
    val characterId: Long
)
