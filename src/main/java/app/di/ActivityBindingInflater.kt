/*
 * Turns a Context that must be an Activity into view bindings for five layouts. Each method casts
 * the Context and passes the Activity's layoutInflater to the binding's inflate method, and no
 * state is kept between calls.
 */
package app.di

import android.app.Activity
import android.content.Context
import app.binding.ActivityMainBinding
import app.binding.ChatBinding
import app.binding.FormScreenBinding
import app.binding.SearchBarBinding
import app.binding.SettingsBinding

object ActivityBindingInflater {
    /**
     * The cast throws ClassCastException when given an application or service context, despite the
     * parameter name.
     */
    fun inflateMainBinding(appContext: Context): ActivityMainBinding =
        ActivityMainBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateSettingsBinding(appContext: Context): SettingsBinding =
        SettingsBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateChatBinding(appContext: Context): ChatBinding =
        ChatBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateFormScreenBinding(appContext: Context): FormScreenBinding =
        FormScreenBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateSearchBarBinding(appContext: Context): SearchBarBinding =
        SearchBarBinding.inflate((appContext as Activity).layoutInflater)
}
