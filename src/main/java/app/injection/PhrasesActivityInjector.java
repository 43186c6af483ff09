/*
 * Declares one method, inject, that receives a PhrasesActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesActivity;

public interface PhrasesActivityInjector {
    void inject(PhrasesActivity target);
}
