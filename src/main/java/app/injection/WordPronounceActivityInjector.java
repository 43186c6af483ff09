/*
 * A one-method contract that an injector implements to fill the pronunciation screen's fields.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen.WordPronounceActivity;

/**
 * Contract for supplying dependencies to the WordPronounceActivity passed as target.
 */
public interface WordPronounceActivityInjector {
    void inject(WordPronounceActivity target);
}
