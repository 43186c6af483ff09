package chat.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same fields as ChatMessage; a distinct serial name keeps the two types distinguishable when
 * serialized.
 */
@Serializable
@SerialName("com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.domain.models.Message2")
data class ChoiceMessage(
    val content: String,
    val role: String,
)
