/*
 * Declares one method, inject, that takes a DocTranslationActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DocTranslationActivity;

public interface DocTranslationActivityInjector {
    void inject(DocTranslationActivity target);
}
