/*
 * Declares one method, inject, that receives a LanguageActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.LanguageActivity;

public interface LanguageActivityInjector {
    void inject(LanguageActivity target);
}
