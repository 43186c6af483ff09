package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.renveNixActivity.ui.activity

import app.base.BaseActivity

/**
 * RenveNixActivity's base (Hilt's Hilt_RenveNixActivity). The screen has no injected fields; its
 * fragments' PersonViewModel comes from the component's ViewModel factory, which BaseActivity hands out.
 */
abstract class RenveNixBaseActivity : BaseActivity()
