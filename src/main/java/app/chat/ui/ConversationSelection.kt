/*
 * Holds one mutable selection flag shared across the whole process.
 */
package app.chat.ui

object ConversationSelection {
    var hasSelection: Boolean = false
}
