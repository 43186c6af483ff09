/*
 * Declares one method, inject, that takes an OcrTranslatorActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.OcrTranslatorActivity;

public interface OcrTranslatorActivityInjector {
    void inject(OcrTranslatorActivity target);
}
