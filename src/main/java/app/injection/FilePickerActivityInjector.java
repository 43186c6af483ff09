/*
 * Declares one method, inject, that receives a FilePickerActivity as its target.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FilePickerActivity;

public interface FilePickerActivityInjector {
    void inject(FilePickerActivity target);
}
