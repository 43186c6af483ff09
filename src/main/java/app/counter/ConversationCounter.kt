/*
 * Only declares the two callbacks; any count or selection-mode state is kept by whoever implements
 * them.
 */
package app.counter

/**
 * Told by the conversation lists how many items are selected and when selection mode starts;
 * the child adapter calls it, the parent adapter passes it on to the conversation page.
 */
interface ConversationCounter {
    fun updateCount(count: Int)

    fun setSelectable(enabled: Boolean)
}
