package chat.models

import app.network2.ApiResult

/**
 * The response starts Idle with isGenerating true; the two flags are var, so they change in place.
 */
data class CharacterChatModel(
    val messageId: Long,
    val chatId: Int,
    val requestText: String,
    val responseText: ApiResult<String> = ApiResult.Idle(),
    // Indicates whether the response has started to enter the text response
    var isStarted: Boolean = false,

    // Indicates whether the response is still generating text
    var isGenerating: Boolean = true
)
