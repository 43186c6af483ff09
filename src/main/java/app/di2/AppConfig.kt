/*
 * Keeps process-wide settings, flags and helpers in one companion object that callers reach
 * through AppConfig.helper. Its var fields live only in memory, so every caller shares one copy
 * and the values return to their defaults when the process restarts. The DiffUtil callbacks tell
 * list adapters when a history or language row is the same item and when it needs redrawing. Each
 * intent helper builds an Intent, starts it only when resolveActivity finds a handler, and catches
 * any Exception so it stays inside the helper.
 */
package app.di2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import app.R
import app.model.HistoryItem
import app.model.Language

class AppConfig {

    companion object {

        // Callers reach the members below as AppConfig.helper.*
        val helper get() = this

        // App info
        var developerName = "SampleApps"
        var productId = "YOUR_PRODUCT_ID"

        // Conversion types
        var conversionTypes = arrayOf(
            "Ascii", "Binary", "Hex", "Octal", "Reverser",
            "Upper", "Lower", "Upside down", "Super script", "Sub script",
            "Morse code", "Base64"
        )

        // State flags
        var reviewPrompted = false
        var debugEnabled = false
        var rateDialogShown = false
        // The push topic FirebaseService subscribes each new token to.
        fun messagingTopic() = "all"
        var selectedLanguage = ""
        // The last text taken from a picture or a document, for the translation screen to show.
        var recentText = ""
        fun saveRecentText(text: String) {
            recentText = text
        }
        var proUnlocked = false
        var adsEnabled = true

        // DiffUtil helpers
        val historyDiffCallback = object : DiffUtil.ItemCallback<HistoryItem>() {
            // Every field shown on a history row is compared, so a change to the selection flag,
            // either text or the target language counts as changed content.
            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) =
                oldItem.isSelected == newItem.isSelected && oldItem.originalText == newItem.originalText &&
                    oldItem.translatedText == newItem.translatedText && oldItem.toLang == newItem.toLang
            // Rows match by id, so an edited row is redrawn in place rather than removed and
            // inserted.
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem.id == newItem.id
        }

        val languageDiffCallback = object : DiffUtil.ItemCallback<Language>() {
            // Only isSelected is compared, so a change to any other field of a Language with the
            // same code does not redraw its row.
            override fun areContentsTheSame(oldItem: Language, newItem: Language) = oldItem.isSelected == newItem.isSelected
            override fun areItemsTheSame(oldItem: Language, newItem: Language) = oldItem.code == newItem.code
        }

        fun shareApp(activity: Context) {
            try {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                    putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
                }
                // resolveActivity returns null when no app can handle the intent, and
                // startActivity would then throw ActivityNotFoundException.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(intent, "Share via"))
                }
            } catch (_: Exception) {}
        }

        fun rateApp(activity: Context) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity,
                // such as the application context, which Android otherwise rejects.
                val intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (_: Exception) {}
        }

        fun copy(context: Context, txt: String?, clipboardManager: ClipboardManager) {
            try {
                // TextUtils.isEmpty is true for null and for an empty string, so neither copies
                // anything or shows the toast.
                if (!TextUtils.isEmpty(txt)) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("copy##Lable", txt))
                    Toast.makeText(context, R.string.copied_messages, Toast.LENGTH_SHORT).show()
                }
            } catch (_: Exception) {}
        }

        fun shareText(context: Context, txt: String?) {
            try {
                // This uses the same check as copy, so null or empty text opens no share sheet.
                if (!TextUtils.isEmpty(txt)) {
                    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, txt)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(Intent.createChooser(intent, "Share Text"))
                    }
                }
            } catch (_: Exception) {}
        }

        fun openDeveloperPage(activity: Activity) {
            try {
                // Uses the same NEW_TASK flag and handler check as rateApp. Unlike the other
                // helpers, a failure here is printed rather than silently dropped.
                val intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Hides cut and copy from the text selection menu
        fun disableCopyMenu(textView: TextView) {
            try {
                textView.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                    // Returning false leaves clicks on the items still shown to the TextView's
                    // default handling.
                    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
                    // Returning true lets the selection menu appear at all; false would stop the
                    // action mode from starting.
                    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
                    override fun onDestroyActionMode(mode: ActionMode) {}
                    // Runs each time the menu is prepared, so cut and copy are hidden again
                    // whenever the menu is rebuilt. true.apply runs the block and still returns
                    // true.
                    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = true.apply {
                        try {
                            menu.findItem(android.R.id.cut)?.setVisible(false)
                            menu.findItem(android.R.id.copy)?.setVisible(false)
                        } catch (_: Exception) {}
                    }
                })
            } catch (_: Exception) {}
        }
    }
}
