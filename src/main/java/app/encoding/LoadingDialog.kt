package app.encoding

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogLoadingBinding

class LoadingDialog(
    private val context: Context
) {
    private var dialog: AlertDialog? = null

    fun show() {

        val builder = AlertDialog.Builder(context)

        val dialogBinding =
            DialogLoadingBinding.inflate(LayoutInflater.from(context))

        // Each call builds a new dialog and replaces the stored reference, closing any earlier one
        // first so that dismiss() can still reach whatever is on screen.
        dialog?.dismiss()
        dialog = builder.create()

        dialog?.setView(dialogBinding.root)

        dialog?.let {
            // Touch and back cannot close it, so only dismiss() does.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.show()
        }
    }

    fun dismiss() {
        // Before show() this does nothing.
        dialog?.dismiss()
    }

}
