/*
 * Shows a fixed list of phrases as cards. Each bind strips escape marks, brackets and quotes from
 * the text and title, then wires four click targets. The card toggles its expanded area, the top
 * row copies the heading, the bottom row shares it, and the footer row makes the phrase the single
 * selected one and tells the listener. The handlers sit in the companion and reach adapter state
 * through the adapter passed to them.
 */
package app.chat.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CardGridBinding
import app.chat.model.PhraseModel
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import app.nativead.TypedConsumer

class PhraseAdapter(
    context: Activity,
    clipboardManager: ClipboardManager,
    arrayPhrasesList: List<PhraseModel>,
    clickListener: TypedConsumer,
) : RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {

    private var activity: Activity = context
    private val clipboard = clipboardManager
    private val phrases  = arrayPhrasesList
    private val clickListener = clickListener

    override fun getItemCount(): Int = phrases.size

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val item = phrases[position]
        with(holder.binding) {
            // "\\n" is the two characters backslash and n, not a newline. For example, a raw
            // ["Hi\n"] displays as Hi.
            footerText.text = item.text.replace("\\n", "")
                .replace("[", "")
                .replace("]", "")
                .replace("\"", "")
            heading.text = item.title.replace("\\n","")
                .replace("[", "")
                .replace("]", "")
                .replace("\"", "")

            // Listeners are set again on every bind because holders are reused, and each lambda
            // captures this row's binding.
            root.setOnClickListener { toggleExpand(this, it) }
            bottomRow.setOnClickListener { sharePhrase(this@PhraseAdapter, this, it) }
            topRow.setOnClickListener { copyPhrase(this@PhraseAdapter, this, it) }
            footerRow.setOnClickListener { selectPhrase(holder, this@PhraseAdapter, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val binding = CardGridBinding.inflate(LayoutInflater.from(activity), parent, false)
        return PhraseViewHolder(binding)
    }

    inner class PhraseViewHolder(val binding: CardGridBinding) : RecyclerView.ViewHolder(binding.root)

    companion object{
        private fun toggleExpand(binding: CardGridBinding, view: View) {
            with(binding) {
                // The current visibility decides the direction. Rotation 180 marks the expanded
                // state, and 360 looks the same as 0 for the collapsed state.
                if (expandLayout.visibility == View.VISIBLE) {
                    leftIcon.rotation = 360f
                    AppSettings.collapse(expandLayout)
                } else {
                    leftIcon.rotation = 180f
                    AppSettings.expand(expandLayout)
                }
            }
        }

        private fun sharePhrase(adapter: PhraseAdapter, binding: CardGridBinding,view: View) {
            with(adapter) {
                // Shares the heading view's text, which is the cleaned title rather than the raw
                // item.title.
                val sharableText = binding.heading.text.toString()
                AppSettings.shareText(activity, sharableText)
            }
        }

        private fun copyPhrase(adapter: PhraseAdapter, binding: CardGridBinding,view: View) {
            with(adapter) {
                //copy text to clipboard
                val copyableText = binding.heading.text.toString()
                // The clip label comes from a string resource, and the copied content is the
                // cleaned heading text.
                val clip = ClipData.newPlainText(activity.getString(R.string.copyHeadText), copyableText)
                clipboard.setPrimaryClip(clip)
                //show message that text is copied to clipboard
                NativeAdManager.showMessageToast(
                    activity,
                    activity.getString(R.string.copyToClipboard)
                )
            }
        }

        private fun selectPhrase(holder: PhraseViewHolder, adapter: PhraseAdapter, view: View) {
            // adapterPosition reflects moves since the bind. While a layout is pending it is
            // NO_POSITION, and the click is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val phrase = adapter.phrases[position]

                // Get current selected position
                val currentSelectedIndex = adapter.phrases.indexOfFirst { it.isSelected }

                if (currentSelectedIndex != -1) {
                    adapter.phrases[currentSelectedIndex].isSelected = false
                    adapter.notifyItemChanged(currentSelectedIndex)
                }

                // Save new selected position
                phrase.isSelected = true
                adapter.notifyItemChanged(position)

                // Notify the click listener
                adapter.clickListener.accept(
                    position,
                    phrase,
                    null,
                    null
                )
            }
        }
    }
}
