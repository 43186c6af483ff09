/*
 * A one-method contract that an injector implements to fill the full-screen dictionary's fields.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DictionaryFullScreenActivity;

/**
 * Contract for supplying dependencies to the DictionaryFullScreenActivity passed as target.
 */
public interface DictionaryFullScreenActivityInjector {
    void inject(DictionaryFullScreenActivity target);
}
