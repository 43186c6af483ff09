/*
 * Stores a LoadingDialog in the public dialogUtils field of a CameraTranslationActivity. A
 * repeated call replaces the earlier dialog, and null is stored unchecked.
 */
package app.injection;

import app.encoding.LoadingDialog;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CameraTranslationActivity;

public final class CameraTranslationFieldInjector {
    public static void injectDialogUtils(
            CameraTranslationActivity target,
            LoadingDialog value
    ) {
        target.dialogUtils = value;
    }
}
