/*
 * A static helper that stores a clipboard helper in the pronunciation screen.
 */
package app.injection;

import app.nativead.ClipboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen.WordPronounceActivity;

/**
 * Sets the clipboard helper field directly, with no check on the value passed.
 */
public final class WordPronounceFieldInjector {
    /**
     * Each call replaces the previous value of mCopyController.
     */
    public static void injectCopyController(
            WordPronounceActivity target,
            ClipboardHelper value
    ) {
        target.mCopyController = value;
    }
}
