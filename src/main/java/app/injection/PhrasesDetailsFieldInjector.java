/*
 * Writes five dependencies into public fields of a PhrasesDetailsActivity: a binding, the Android
 * ClipboardManager, a PlayerController, a MessageDialog and a TranslateRepository. Each static
 * method is one assignment with no null check and no shared state. Call order among them therefore
 * does not matter, and repeating a call replaces that field's value.
 */
package app.injection;

import android.content.ClipboardManager;

import app.binding.MainContentBinding;

import app.nativead.MessageDialog;

import app.translate.TranslateRepository;

import player.PlayerController;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesDetailsActivity;

public final class PhrasesDetailsFieldInjector {
    public static void injectBinding(
            PhrasesDetailsActivity target,
            MainContentBinding value
    ) {
        target.binding = value;
    }

    /**
     * The platform ClipboardManager is stored directly in clipboardManager, with no wrapping
     * helper.
     */
    public static void injectClipboardManager(
            PhrasesDetailsActivity target,
            ClipboardManager value
    ) {
        target.clipboardManager = value;
    }

    /**
     * The PlayerController is stored in the field mMediaController.
     */
    public static void injectMediaController(
            PhrasesDetailsActivity target,
            PlayerController value
    ) {
        target.mMediaController = value;
    }

    public static void injectMyLoadingDialog(
            PhrasesDetailsActivity target,
            MessageDialog value
    ) {
        target.myLoadingDialog = value;
    }

    /**
     * The TranslateRepository is stored in the field translateListRepository.
     */
    public static void injectTranslateListRepository(
            PhrasesDetailsActivity target,
            TranslateRepository value
    ) {
        target.translateListRepository = value;
    }
}
