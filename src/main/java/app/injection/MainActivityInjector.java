/*
 * Declares one method, inject, that receives a MainActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity target);
}
