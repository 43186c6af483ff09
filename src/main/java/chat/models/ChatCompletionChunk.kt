/*
 * Serializable chunk holding a nullable choices list, which is empty by default when omitted.
 */
package chat.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatCompletionChunk(
    val choices: List<Choice>? = emptyList()
)
