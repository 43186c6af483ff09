/*
 * Declares one method, inject, that receives a SplashActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity target);
}
