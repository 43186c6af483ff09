/*
 * A static helper that stores a clipboard helper in the full-screen dictionary activity.
 */
package app.injection;

import app.nativead.ClipboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DictionaryFullScreenActivity;

/**
 * Assigns mCopyController directly, as FullScreenFieldInjector does for the twin screen.
 */
public final class DictionaryFullScreenFieldInjector {
    /**
     * Overwrites any earlier value and stores a null as given.
     */
    public static void injectClipboardHelper(
            DictionaryFullScreenActivity target,
            ClipboardHelper value
    ) {
        target.mCopyController = value;
    }
}
