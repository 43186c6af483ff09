/*
 * Lists Language entries with a flag and a name, marking the one whose name matches
 * selectedLanguage. Callers must call setSelectedLang before rows bind or are tapped, since bind
 * and the click handler both read that lateinit field. A tap on a different language goes first to
 * the LanguageSelectListener and then to the optional onLanguageChanged lambda. A tap does not
 * change selectedLanguage, so the check mark moves only when a caller sets a new language and the
 * rows are rebound. AppSettings.useNewLayout chooses which check icon and styling path bind uses.
 */
package app.chat.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppConfig
import app.binding.RelativeHeaderBinding
import app.nativead.AppSettings
import app.model.Language

class LanguageAdapter(
    private val context: Activity,
    private val langSelectedAdapterListener: LanguageSelectListener
) : ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(
    AppConfig.languageDiffCallback
) {
    lateinit var selectedLanguage: Language
    var onLanguageChanged: (() -> Unit)? = null

    // LanguageActivity's names for the current language and the change callback.
    fun setSelectedLang(language: Language) {
        selectedLanguage = language
    }

    fun getSelectedLang(): Language = selectedLanguage

    fun setOnLanguageChangedListener(listener: () -> Unit) {
        onLanguageChanged = listener
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        val binding = RelativeHeaderBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    interface LanguageSelectListener {
        fun onLanguageSelected(position: Int, language: Language)
    }

    inner class LanguageViewHolder(
        private val binding: RelativeHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // Any exception in the tap path, such as an unset selectedLanguage or a stale
                // position, is swallowed, so the tap simply does nothing.
                try {
                    val position = adapterPosition
                    // Languages are compared by name, not by object identity, so a separate object
                    // with the current name still counts as the selected one.
                    if (position != RecyclerView.NO_POSITION && getItem(position).name != selectedLanguage.name) {
                        langSelectedAdapterListener.onLanguageSelected(
                            position,
                            getItem(position)
                        )
                        onLanguageChanged?.invoke()
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        fun bind(item: Language) {
            binding.titleText.text = item.name

            binding.flagImage.setImageResource(item.flag)

            // In the new layout the selected row shows newCheckIcon. In the old layout it shows
            // checkIcon, and unselected rows get a fixed background resource instead of
            // applyLanguageStyle. Each branch sets visibility for both cases because a recycled
            // view keeps the state of the row it last showed.
            if (AppSettings.useNewLayout) {
                if (item.name == selectedLanguage.name) {
                    binding.newCheckIcon.visibility = View.VISIBLE
                    AppSettings.applyLanguageStyle(
                        context,
                        binding.langLayout,
                        ContextCompat.getColor(context, 2131099707),
                        ContextCompat.getColor(context, 2131099707)
                    )
                } else {
                    AppSettings.applyLanguageStyle(
                        context,
                        binding.langLayout,
                        ContextCompat.getColor(context, 2131099707),
                        ContextCompat.getColor(context, 2131099707)
                    )
                    binding.newCheckIcon.visibility = View.GONE
                }
            } else {
                if (item.name == selectedLanguage.name) {
                    binding.checkIcon.visibility = View.VISIBLE
                    AppSettings.applyLanguageStyle(
                        context,
                        binding.langLayout,
                        ContextCompat.getColor(context, 2131100551),
                        ContextCompat.getColor(context, 2131100551)
                    )
                } else {
                    binding.langLayout.setBackgroundResource(2131231437)
                    binding.checkIcon.visibility = View.GONE
                }
            }
        }
    }
}
