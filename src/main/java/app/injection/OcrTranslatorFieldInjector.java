/*
 * Assigns a CameraPreviewBinding to the public binding field of an OcrTranslatorActivity. A
 * repeated call overwrites the earlier value, and null is stored unchecked.
 */
package app.injection;

import app.binding.CameraPreviewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.OcrTranslatorActivity;

public final class OcrTranslatorFieldInjector {
    public static void injectBinding(
            OcrTranslatorActivity target,
            CameraPreviewBinding value
    ) {
        target.binding = value;
    }
}
