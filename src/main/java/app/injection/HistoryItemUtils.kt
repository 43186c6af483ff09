/*
 * Holds one pending history item in a process-wide slot. A second prepareForTranslation before the
 * page reads the item replaces the first one.
 */
package app.injection

import app.model.HistoryItem

/**
 * Hands a history item from HistoryActivity to the translation page it reopens in (the page takes
 * it once, when opened from history).
 */
object HistoryItemUtils {
    var pendingItem: HistoryItem? = null

    fun prepareForTranslation(item: HistoryItem) {
        pendingItem = item
    }
}
