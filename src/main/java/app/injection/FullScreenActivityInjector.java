/*
 * Declares one method, inject, that receives a FullScreenActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullScreenActivity;

public interface FullScreenActivityInjector {
    void inject(FullScreenActivity target);
}
