/*
 * Shows and hides the soft keyboard through an injected InputMethodManager, and swallows any
 * exception each call raises.
 */
package app.nativead

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyboardHelper(private val inputMethodManager: InputMethodManager) {

    fun hideKeyboard(view: View) {
        try {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (_: Exception) {
        }
    }

    fun hideKeyboardAndClearFocus(edittext: EditText) {
        try {
            // Only acts while the input method is accepting text, so focus is left unchanged when
            // it is not.
            if (inputMethodManager.isAcceptingText) {
                edittext.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(edittext.windowToken, 0)
            }
        } catch (_: Exception) {
        }
    }

    fun showKeyboard(inputText: EditText) {
        try {
            // SHOW_IMPLICIT makes this an implicit show request rather than a forced one.
            inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT)
        } catch (_: Exception) {
        }
    }

}
