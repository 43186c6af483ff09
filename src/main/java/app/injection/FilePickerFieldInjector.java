/*
 * Stores a ScrollDetailsBinding in the public bindingFilePicker field of a FilePickerActivity. A
 * later call replaces the earlier value, and null is stored unchecked.
 */
package app.injection;

import app.binding.ScrollDetailsBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FilePickerActivity;

public final class FilePickerFieldInjector {
    public static void injectBinding(
            FilePickerActivity target,
            ScrollDetailsBinding value
    ) {
        target.bindingFilePicker = value;
    }
}
