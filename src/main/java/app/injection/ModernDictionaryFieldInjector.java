/*
 * Sets five public fields of a ModernDictionaryActivity: a ScreenBinding, a RecentWordDatabase, a
 * ClipboardHelper, a KeyboardHelper and a PlayerController. Each static method is a single
 * unchecked assignment. The methods keep no state, so they can run in any order.
 */
package app.injection;

import app.binding.ScreenBinding;

import app.nativead.ClipboardHelper;
import app.nativead.KeyboardHelper;

import app.storage.RecentWordDatabase;

import player.PlayerController;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.ModernDictionaryActivity;

public final class ModernDictionaryFieldInjector {
    public static void injectBinding(
            ModernDictionaryActivity target,
            ScreenBinding value
    ) {
        target.binding = value;
    }

    public static void injectDbRecentWord(
            ModernDictionaryActivity target,
            RecentWordDatabase value
    ) {
        target.dbRecentWord = value;
    }

    /**
     * The ClipboardHelper is stored in the field mCopyController.
     */
    public static void injectCopyController(
            ModernDictionaryActivity target,
            ClipboardHelper value
    ) {
        target.mCopyController = value;
    }

    /**
     * The KeyboardHelper is stored in the field mInputController.
     */
    public static void injectInputController(
            ModernDictionaryActivity target,
            KeyboardHelper value
    ) {
        target.mInputController = value;
    }

    public static void injectMediaPlayerController(
            ModernDictionaryActivity target,
            PlayerController value
    ) {
        target.mediaPlayerController = value;
    }
}
