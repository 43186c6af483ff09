/*
 * Adds no onCreate logic, only context, a getter that returns this screen as an Activity.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.setingsActivity

import android.app.Activity
import app.base.BaseActivity

/** SettingActivity's base (Hilt's Hilt_SettingActivity): the activity under the name it calls. */
abstract class BaseSettingActivity : BaseActivity() {

    val context: Activity get() = this
}
