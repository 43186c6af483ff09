/*
 * Injection runs before super.onCreate, so BaseActivity's own setup and the subclass can already
 * use the injected fields. The cast to FilePickerActivity throws for any other subclass. The cast
 * to FilePickerActivityInjector throws if the component is of another type.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.FilePickerActivityInjector
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FilePickerActivity

/**
 * The base of solraren.SolraRenActivity, which is FilePickerActivity's base (Hilt's
 * Hilt_FilePickerActivity): injects the picker's fields from the app-wide component before anything
 * reads them; the activity under the names the picker and its base call.
 */
abstract class InjectableBaseActivity : BaseActivity() {

    /**
     * Both context and getActivityContext just return this activity; no separate reference is
     * kept.
     */
    val context: Activity get() = this

    fun getActivityContext(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as FilePickerActivityInjector).inject(this as FilePickerActivity)
        super.onCreate(savedInstanceState)
    }
}
