/*
 * Declares one method, inject, that receives a HistoryActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.HistoryActivity;

public interface HistoryActivityInjector {
    void inject(HistoryActivity target);
}
