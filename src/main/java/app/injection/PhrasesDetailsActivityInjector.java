/*
 * Declares one method, inject, that takes a PhrasesDetailsActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesDetailsActivity;

public interface PhrasesDetailsActivityInjector {
    void inject(PhrasesDetailsActivity target);
}
