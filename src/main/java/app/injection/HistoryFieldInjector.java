/*
 * Fills four public fields of a HistoryActivity, one static assignment per method. There are no
 * null checks and no shared state, so the order of calls does not matter, and a repeated call
 * overwrites the field it targets.
 */
package app.injection;

import app.binding.ActivityHistoryBinding;

import app.chat.ui.SelectableItemAdapter;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.HistoryActivity;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HistoryFieldInjector {
    public static void injectBinding(
            HistoryActivity target,
            ActivityHistoryBinding value
    ) {
        target.binding = value;
    }

    public static void injectDispatcher(
            HistoryActivity target,
            CoroutineDispatcher value
    ) {
        target.coroutineDispatcher = value;
    }

    /**
     * The SelectableItemAdapter is stored under the field name historyAdapter.
     */
    public static void injectAdapter(
            HistoryActivity target,
            SelectableItemAdapter value
    ) {
        target.historyAdapter = value;
    }

    /**
     * This method writes mainCoroutineDispatcher, while injectDispatcher writes
     * coroutineDispatcher. Setting one of them leaves the other unchanged.
     */
    public static void injectMainDispatcher(
            HistoryActivity target,
            MainCoroutineDispatcher value
    ) {
        target.mainCoroutineDispatcher = value;
    }
}
