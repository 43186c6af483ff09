/*
 * Declares one method, inject, that receives a TranslatorActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TranslatorActivity;

public interface TranslatorActivityInjector {
    void inject(TranslatorActivity target);
}
