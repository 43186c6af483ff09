/*
 * Shows LanguageModel rows with a flag, title, subtitle and check icon, and tracks one chosen app
 * language. Rows are matched to the selected index by their titleAbr code, and getLanguageCode and
 * codeToIndex convert between index and code. A tap updates selectedIndex, rebinds the old and new
 * rows and reports the language and its index to selectionListener. The adapter itself never
 * writes the choice back to AppPrefs.
 */
package app.chat.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding
import com.raltevo.all.languages.voice.text.document.free.translation.R
import app.nativead.AppSettings
import app.storage.AppPrefs

/**
 * Selection is an index into AppSettings.appLanguageInfo, not into this adapter's list. It starts
 * from the stored preference.
 */
class AppLanguageAdapter(
    context: Activity,
    prefRepository: AppPrefs,
) : ListAdapter<LanguageModel, RecyclerView.ViewHolder>(LanguageDiffCallback) {

    private var activity: Activity
    /**
     * Must be a valid index into AppSettings.appLanguageInfo. Every bind passes it to
     * getLanguageCode, so an out-of-range stored preference throws on the first row bound.
     */
    var selectedIndex: Int
    /**
     * Null by default; taps then still move the check, but no one else is told.
     */
    var selectionListener: ((LanguageModel, Int) -> Unit)? = null

    var selectedItem: LanguageModel? = null

    init {

        this.activity = context
        this.selectedIndex = prefRepository.getSelectedLanguage()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LanguageViewHolder
        vh.bind(getItem(position))
    }

    inner class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder rather than in bind, so a recycled holder keeps one listener and
            // reads its current position at click time.
            itemView.setOnClickListener { v -> onItemClick(this, v) }

        }

        private fun itemAt(position: Int): LanguageModel = getItem(position)


        private fun onItemClick(holder: LanguageViewHolder, view: View): Unit {
            // NO_POSITION is returned while the holder is being removed or updates are pending,
            // and such taps are ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val language  = itemAt(position)

                // A code not found in appLanguageInfo maps to index 0.
                val newIndex = codeToIndex(language.titleAbr)
                val adapter = this@AppLanguageAdapter
                val previousIndex = adapter.selectedIndex
                // Clicking the language that is already selected changes nothing and does not call
                // the listener.
                if (newIndex != previousIndex) {
                    // Example: appLanguageInfo codes are en, fr, de, selectedIndex is 0 and the
                    // full list is shown. Tapping de at position 2 gives newIndex 2. The previous
                    // index 0 maps to en, found at list index 0, so rows 0 and 2 rebind and the
                    // listener gets (de, 2).
                    adapter.selectedIndex = newIndex
                    // Rebind the previously selected item, found by its code in this (possibly
                    // filtered) list, so its check is cleared
                    adapter.notifyItemChanged(adapter.currentList.indexOfFirst { it.titleAbr == getLanguageCode(previousIndex) })
                    // and the new one so its check shows
                    adapter.notifyItemChanged(position)
                    adapter.selectionListener?.invoke(language, newIndex)
                }
            }
        }

        fun bind(item: LanguageModel) {
            // bind always sets all three texts and the check icon, so a recycled holder never
            // shows the previous row's state.
            binding.flagImage.setImageResource(item.image)
            binding.titleText.text = item.title
            binding.subText.text = item.subName

            if(AppSettings.isHighlightEnabled) {
            // Set check icon based on selection only; selection persists until another is selected
                if (item.titleAbr == getLanguageCode(selectedIndex)) {
                    binding.checkIcon.setImageResource(R.drawable.ic_check_fill) // selected
                    // selectedItem is only set during bind, so it holds the last bound row that
                    // matched.
                    selectedItem = item

                } else {
                    binding.checkIcon.setImageResource(R.drawable.ic_check) // unselected
                }
            }else{
                // Set check icon based on selection only; selection persists until another is selected
                if (item.titleAbr == getLanguageCode(selectedIndex)) {
                        binding.checkIcon.setImageResource(R.drawable.ic_check_fill) // selected
                        selectedItem = item

                } else {
                    binding.checkIcon.setImageResource(R.drawable.ic_check) // unselected
                }
            }

        }
    }


    object LanguageDiffCallback : DiffUtil.ItemCallback<LanguageModel>() {
        override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
            // Identity uses full data-class equality, while contents compare title only. Editing
            // any field makes DiffUtil treat the row as a different item.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
            return oldItem.title == newItem.title
        }
    }



    /**
     * Throws if position is outside appLanguageInfo.
     */
    fun getLanguageCode(position: Int): String {
        // Indexes are positions, not codes, so a stored index keeps its meaning only while
        // appLanguageInfo keeps its order.
        val languageModel = AppSettings.appLanguageInfo[position]
        return languageModel.titleAbr
    }

    /**
     * The first matching code wins. No match returns 0, which cannot be told apart from a real
     * first entry.
     */
    fun codeToIndex(code: String): Int {
        // Linear scan. With codes en, fr, de, codeToIndex(fr) returns 1 and codeToIndex(xx)
        // returns 0, the same as en.
        AppSettings.appLanguageInfo.forEachIndexed { idx, model ->
            if (model.titleAbr == code) return idx
        }
        return 0
    }
}
