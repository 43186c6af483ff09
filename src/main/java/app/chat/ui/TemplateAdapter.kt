/*
 * Keeps its own copy of the strings, which replaceItems swaps wholesale before redrawing every
 * row. Each view holder binds its share and copy listeners once and reads the string at the
 * holder's current position when tapped, so recycled rows act on the item they show now.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nativead.AnalyticsHelper
import app.di2.AppConfig
import androidx.core.text.HtmlCompat
import com.raltevo.all.languages.voice.text.document.free.translation.R

/**
 * Lists saved template strings. Each row shows the item read as HTML and offers share and
 * copy actions, and each action logs its own analytics event.
 */
class TemplateAdapter(
    val context: Activity,
    private val clipboardManager: ClipboardManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy; changes made to the caller's list after replaceItems do not reach the adapter.
     */
    private val items = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_saved_template, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as TemplateViewHolder
        val template = items[position]
        // Markup in the string is rendered, so text like <b>Hi</b> shows bold without the tags.
        myHolder.textView.text = HtmlCompat.fromHtml(template, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A TextView runs a marquee only while selected, when its layout uses marquee ellipsizing.
        myHolder.textView.isSelected = true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null argument throws NullPointerException at the !! after the old items are already
     * cleared.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: ArrayList<String>?) {
        this.items.clear()
        this.items.addAll(items!!)
        notifyDataSetChanged()
    }

    private inner class TemplateViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
        private val shareButton: ImageView = itemView.findViewById(R.id.shareButton)
        private val copyButton: ImageView =  itemView.findViewById(R.id.copyButton )

        init {
            shareButton.setOnClickListener {
                // adapterPosition is read at tap time rather than captured at bind time, so the
                // listener set once in init follows rebinding.
                AppConfig.helper.shareText(context,items[adapterPosition])
                AnalyticsHelper.logEvent("D_conversation_decorate_template_share")
            }
            copyButton.setOnClickListener {
                AppConfig.helper.copy(context,items[adapterPosition],clipboardManager)
                AnalyticsHelper.logEvent("D_conversation_decorate_template_copy")
            }
        }
    }
}
