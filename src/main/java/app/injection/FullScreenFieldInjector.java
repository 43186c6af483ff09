package app.injection;

import app.nativead.ClipboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullScreenActivity;

/**
 * Assigns mCopyController directly, and a later call replaces the earlier helper.
 */
public final class FullScreenFieldInjector {
    public static void injectClipboardHelper(
            FullScreenActivity target,
            ClipboardHelper value
    ) {
        target.mCopyController = value;
    }
}
