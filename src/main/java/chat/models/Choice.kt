/*
 * Serializable choice whose delta and message are both optional and default to null.
 */
package chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val delta: Delta? = null,
    val message: ChoiceMessage? = null
)
