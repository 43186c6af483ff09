/*
 * Serializable request listing chat messages, a model string, and whether to stream.
 */
package chat.models

import kotlinx.serialization.Serializable

@Serializable
data class GptRequestModel(
    val messages: List<ChatMessage>,
    val model: String,
    val stream:Boolean
)
