/*
 * Declares one method, inject, that receives a PremiumNewActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumNewActivity;

public interface PremiumNewActivityInjector {
    void inject(PremiumNewActivity target);
}
