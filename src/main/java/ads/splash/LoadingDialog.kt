/*
 * Modal, non-cancelable progress dialog tied to an Activity, built and shown as soon as the object
 * is constructed. Construction skips the dialog when the Activity is finishing or destroyed,
 * leaving dialog null so later show and dismiss calls do nothing. Every method swallows
 * exceptions, so a failing window call never reaches the caller.
 */
package ads.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.raltevo.all.languages.voice.text.document.free.translation.R

@SuppressLint("InflateParams")
class LoadingDialog(private val context: Activity) {
    private var view: View? = null
    private var dialog: AlertDialog? = null

    init {
        try {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            }

            view?.let { inflatedView ->
                if (inflatedView.parent != null) {
                    (inflatedView.parent as ViewGroup).removeAllViews()
                }

                val builder = AlertDialog.Builder(context, R.style.DialogTheme)
                builder.setView(inflatedView)
                builder.setCancelable(false)

                val cancelButton = inflatedView.findViewById<LinearLayout>(R.id.cancelButton)
                cancelButton.setOnClickListener { onCancelClick(it) }
                // Checked before create because showing a dialog on a finishing or destroyed
                // Activity's window throws; the view and click listener are still set up.
                if (context.isFinishing || context.isDestroyed) {
                    return@let
                }
                val createdDialog = builder.create()
                createdDialog.setCancelable(false)
                createdDialog.setCanceledOnTouchOutside(false)
                createdDialog.show()
                // The window background is made transparent so only the inflated layout is
                // visible.
                createdDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog = createdDialog
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onCancelClick(view: View) {

    }
    /**
     * Unlike dismissSafely, checks the dialog before the Activity; both skip dismissing when the
     * Activity is finishing or destroyed.
     */
    fun dismiss() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
                dialog?.dismiss()
            }
        } catch (ignored: Exception) {
            // Ignore
        }
    }
    fun dismissSafely() {
        try {
            if (context.isFinishing || context.isDestroyed) return
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (ignored: Exception) { }
    }

    /**
     * Shows again the dialog built in init; does nothing if init never created one.
     */
    fun show(){
        try{
            if(dialog!=null && !dialog!!.isShowing){
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
                dialog!!.show()
            }
        }catch (ignored: Exception) {
            // Ignore
        }
    }
}
