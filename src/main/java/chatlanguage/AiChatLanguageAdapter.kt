/*
 * Lists languages and puts a check mark on the one whose code equals the shared selection in
 * LanguageSettings. setLanguages replaces the whole list and redraws every row. A tap writes the
 * row's code into LanguageSettings and redraws all rows, so the old mark clears and the new one
 * appears. The adapter keeps no selection of its own.
 */
package chatlanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Language
import com.raltevo.all.languages.voice.text.document.free.translation.R

/** The reply languages: flag and name; a tap makes the row's language the selected one. */
class AiChatLanguageAdapter : RecyclerView.Adapter<AiChatLanguageAdapter.LanguageHolder>() {
    /**
     * Filled only by setLanguages, which copies the elements, so later changes to the caller's
     * list don't reach the adapter.
     */
    private val languages = ArrayList<Language>()

    class LanguageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.chatLanguageFlag)
        val name: TextView = view.findViewById(R.id.chatLanguageName)
        val check: ImageView = view.findViewById(R.id.chatLanguageCheck)
    }

    fun setLanguages(list: List<Language>) {
        languages.clear()
        languages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ai_chat_language, parent, false)
    )

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = languages[position]
        holder.flag.setImageResource(language.flag)
        holder.name.text = language.name
        holder.check.visibility =
            if (language.code == LanguageSettings.getSelectedLanguage()) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            LanguageSettings.setSelectedLanguage(language.code)
            notifyDataSetChanged()
        }
    }
}
