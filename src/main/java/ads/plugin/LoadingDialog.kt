/*
 * Builds a cancelable loading dialog once for the given activity and lets callers show or dismiss
 * it, skipping both when the activity is finishing or destroyed. Any failure while building leaves
 * dialog null, which turns show and dismiss into no-ops.
 */
package ads.plugin

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.raltevo.all.languages.voice.text.document.free.translation.R

class LoadingDialog(val activity: Activity) {

    var dialog: AlertDialog?=null
    var view: View?=null

    init {
        try {
            if (view == null){
                // Inflating with a null root gives a view with no parent and no layout params from
                // a container.
                view = LayoutInflater.from(activity).inflate(R.layout.app_loading,null)
            }
            view?.let { themedView ->
                if (themedView.getParent() != null) {
                    (themedView.getParent() as ViewGroup).removeAllViews()
                }
                val builder = AlertDialog.Builder(activity, R.style.NoBackgroundDialog)
                builder.setView(themedView)
                builder.setCancelable(true)
                val newDialog = builder.create()
                // Cancelable on both the builder and the dialog, so a back press or a touch
                // outside closes it.
                newDialog.setCancelable(true)
                newDialog.setCanceledOnTouchOutside(true)
                dialog = newDialog
            }

        }catch (_:Exception){}
    }

    fun dismissDialog() {
        try {
            // Showing or dismissing a dialog whose activity window is going away can throw. This
            // check and the catch keep such calls silent.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog?.let { if (it.isShowing) it.dismiss() }
            }
        } catch (_: Exception) {}
    }


    fun showDialog() {
        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog?.let { if (!it.isShowing) it.show() }
            }
        } catch (_: Exception) {}
    }


}
