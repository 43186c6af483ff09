/*
 * Declares one method, inject, that takes a TextConversionActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TextConversionActivity;

public interface TextConversionActivityInjector {
    void inject(TextConversionActivity target);
}
