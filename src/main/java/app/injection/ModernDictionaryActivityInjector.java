/*
 * Declares one method, inject, that takes a ModernDictionaryActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.ModernDictionaryActivity;

public interface ModernDictionaryActivityInjector {
    void inject(ModernDictionaryActivity target);
}
