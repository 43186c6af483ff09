/*
 * Lets DiffUtil compare conversation groups by equals. Any change to a group's fields makes it a
 * different item, not an updated one.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil
import app.model.ConversationGroup

object ConversationCallbacks {

    val callback = ConversationDiffCallback()

    class ConversationDiffCallback : DiffUtil.ItemCallback<ConversationGroup>() {
        override fun areItemsTheSame(
            oldItem: ConversationGroup,
            newItem: ConversationGroup
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ConversationGroup,
            newItem: ConversationGroup
        ): Boolean = oldItem == newItem
    }
}
