/*
 * Callback contract for a history list and a language picker: a tapped history entry arrives as
 * its item, and a chosen language arrives as its name, tag and position.
 */
package util;

import app.model.HistoryItem;

/** NewTranslatorActivity's callbacks from its history list and its language picker. */
public interface HistoryClickListener {
    void onHistoryClick(HistoryItem item);

    /** position indexes the list the picker was built with (the unfiltered one). */
    void onLanguageSelected(String name, String tag, int position);
}
