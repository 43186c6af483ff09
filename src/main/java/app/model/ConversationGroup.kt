package app.model

/**
 * The conversation translations of one day, named by that date; id is its first item's id.
 */
data class ConversationGroup(
    val id: Long,
    val name: String,
    val items: ArrayList<ConversationItem>,
)
