/*
 * Holds one displayed conversation translation. The constructor values take part in equals,
 * hashCode and copy; the selection mark does not.
 */
package app.model

/**
 * One translation of the conversation screen, as a stored Conversation row is shown: its id, date
 * and time, which side spoke (type), both languages' list positions and both texts. selected marks
 * the row picked in selection mode.
 */
data class ConversationItem(
    var id: Long,
    val date: String,
    val time: String,
    val type: Int,
    val sourceLang: Int,
    val targetLang: Int,
    val sourceText: String,
    val targetText: String,
) {
    /**
     * Declared in the body, so copy() gives a new item with selected set to false.
     */
    var selected = false

    // The conversation page calls the same mark isSelected.
    var isSelected: Boolean
        /**
         * The setter would compile to setSelected(boolean), the same JVM name as the setter of
         * selected, so both accessors get Java names of their own. Both properties read and write
         * the one selected field.
         */
        @JvmName("isMarked") get() = selected
        @JvmName("setMarked") set(value) {
            selected = value
        }
}
