/*
 * Shows categories as rows with an icon and a name. A tap reports the row position to
 * PhraseClickListener and logs an analytics event named after the category. Each position maps to
 * one category. getItemViewType gives position 0 its own type, but onCreateViewHolder inflates the
 * same PhraseItemBinding for either type.
 */
package app.chat.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.PhraseItemBinding
import app.nativead.AnalyticsHelper
import models.Category
import app.storage.AppPrefs

class PhraseListAdapter(
    val mContext: Activity,
    val categories: ArrayList<Category>,
    val listener: PhraseClickListener,
    val myPref: AppPrefs,
    val callback: (LinearLayout) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val normalViewType = 0
    private val headerViewType = 1

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else normalViewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is PhraseViewHolder) {
            val item = categories[position]
            val binding = holder.binding

            binding.phraseIcon.setImageResource(item.imageRes)
            binding.phraseText.setText(item.name)

            binding.container.setOnClickListener {
                // The listener is set again on every bind and captures this bind's position and
                // item. A tap on the first row reports 0 and logs "main_phrase_" followed by that
                // item's name.
                listener.onPhraseSelected(position)
                AnalyticsHelper.logEvent("main_phrase_${item.name}")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = PhraseItemBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return PhraseViewHolder(binding)
    }

    interface PhraseClickListener {
        fun onPhraseSelected(position: Int)
    }

    inner class PhraseViewHolder(
        val binding: PhraseItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
