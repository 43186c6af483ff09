/*
 * Shows an alert dialog with a custom layout, an optional title and message, and a transparent
 * window background, and can close itself ten seconds later. Each call to show builds a new dialog
 * and stores it in dialog. dismiss then closes that stored dialog only if it is still showing.
 */
package app.nativead

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.MessageDialogBinding

class MessageDialog(private val context: Activity) {
    var dialog: AlertDialog? = null
    private var autoDismiss = false

    fun dismiss() {
        try {
            dialog?.takeIf { it.isShowing }
                ?.dismiss()
        } catch (_: Exception) {
        }
    }

    fun show(
        title: String = "",
        message: String = "",
        autoDismiss: Boolean = false,
        cancelable: Boolean = true,
    ) {
        try {
            this.autoDismiss = autoDismiss
            var builder = AlertDialog.Builder(context)
            var binding =
                MessageDialogBinding.inflate(context.layoutInflater)
            builder.setView(binding.root)
            builder.setCancelable(cancelable)

            dialog = builder.create()

            // When both title and message are empty, the text block is hidden. Otherwise the title
            // view is made visible even if only the message is set.
            if (title.isNotEmpty() || message.isNotEmpty()) {
                try {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = title
                } catch (_: Exception) {
                }
                try {
                    AppSettings.applyTextStyle(binding.tvMessageText)
                    binding.tvMessageText.text = message
                } catch (_: Exception) {
                }
            } else {
                // Runs outside the inner try blocks, so an exception here skips showing the dialog
                // through the outer catch.
                AppSettings.hideView(binding.clTextContent)
            }

            dialog?.window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.show()
        } catch (_: Exception) {
        }

        // This is checked after the outer try, so it runs even if building the dialog threw. When
        // it fires 10 * 1000 ms later on the main thread, it dismisses whichever dialog is stored
        // at that moment.
        if (this.autoDismiss) {
            Handler(Looper.getMainLooper()).postDelayed({ dismissDelayed(this) }, 10 * 1000L)
        }
    }

    companion object {
        private fun dismissDelayed(messageDialog: MessageDialog) {
            messageDialog.dismiss()
        }
    }
}
