/*
 * Serializable delta whose text content is null unless present in the input.
 */
package chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Delta(
    val content: String? = null
)
