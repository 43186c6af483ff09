/*
 * Declares one method, inject, that receives a PremiumActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity;

public interface PremiumActivityInjector {
    void inject(PremiumActivity target);
}
