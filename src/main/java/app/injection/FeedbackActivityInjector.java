/*
 * Declares one method, inject, that receives a FeedbackActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FeedbackActivity;

public interface FeedbackActivityInjector {
    void inject(FeedbackActivity target);
}
