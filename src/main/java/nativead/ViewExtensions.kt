/*
 * Adds setSafeClickListener to View for code that brings this object's members into scope;
 * AppSettings.setDebouncedClick does the work.
 */
package nativead

import android.view.View
import app.nativead.AppSettings

object ViewExtensions {
    /** A click listener that ignores repeated taps (AppSettings.setDebouncedClick). */
    fun View.setSafeClickListener(action: (View) -> Unit) = AppSettings.setDebouncedClick(this, action)
}
