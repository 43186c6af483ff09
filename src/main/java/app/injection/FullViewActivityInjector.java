/*
 * Declares one method, inject, that receives a FullViewActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullViewActivity;

public interface FullViewActivityInjector {
    void inject(FullViewActivity target);
}
