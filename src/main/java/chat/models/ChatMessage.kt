/*
 * Holds one chat message's text and role, serialized with kotlinx.serialization under a fixed
 * serial name rather than the class name.
 */
package chat.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.domain.models.Message")
data class ChatMessage(
    val content: String,
    val role: String,
)
