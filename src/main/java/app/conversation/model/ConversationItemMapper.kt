/*
 * Arguments are passed by position, so their order here must follow Conversation's constructor
 * parameters one for one, id first.
 */
package app.conversation.model

import app.model.Conversation
import app.model.ConversationItem

/** A shown conversation item back as the stored row it came from (same id), e.g. to delete it. */
object ConversationItemMapper {
    fun toConversation(item: ConversationItem) = Conversation(
        item.id, item.date, item.time, item.type, item.sourceLang, item.targetLang, item.sourceText, item.targetText
    )
}
