/*
 * Sets three public fields of a FullViewActivity: the QuickBinding goes to bindingFullView, the
 * ClipboardHelper to mCopyController and the PlayerController to mediaPlayerController. Each
 * method is a single unchecked assignment holding no state of its own. They can therefore run in
 * any order, and repeating one replaces the value it set.
 */
package app.injection;

import app.binding.QuickBinding;

import app.nativead.ClipboardHelper;

import player.PlayerController;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullViewActivity;

public final class FullViewFieldInjector {
    public static void injectBinding(
            FullViewActivity target,
            QuickBinding value
    ) {
        target.bindingFullView = value;
    }

    public static void injectClipboardHelper(
            FullViewActivity target,
            ClipboardHelper value
    ) {
        target.mCopyController = value;
    }

    public static void injectMediaPlayerController(
            FullViewActivity target,
            PlayerController value
    ) {
        target.mediaPlayerController = value;
    }
}
