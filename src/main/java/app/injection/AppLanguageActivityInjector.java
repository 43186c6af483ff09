/*
 * Declares one method, inject, that receives an AppLanguageActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.AppLanguageActivity;

public interface AppLanguageActivityInjector {
    void inject(AppLanguageActivity target);
}
