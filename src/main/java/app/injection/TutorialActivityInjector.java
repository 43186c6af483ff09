/*
 * A one-method contract that an injector implements to fill the tutorial screen's fields.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity;

/**
 * Contract for supplying dependencies to the TutorialActivity passed as target.
 */
public interface TutorialActivityInjector {
    void inject(TutorialActivity target);
}
