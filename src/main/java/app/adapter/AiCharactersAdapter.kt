/*
 * Shows AI characters as picture-and-title cells through a ListAdapter, which diffs each submitted
 * list against the previous one instead of redrawing every row. A click on a cell hands its
 * character to the function set by setOnItemClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.melvetra.MelveTraModel
import com.raltevo.all.languages.voice.text.document.free.translation.R

/** The grid of AI characters: picture and name; a tap hands the character to the listener. */
class AiCharactersAdapter : ListAdapter<MelveTraModel, AiCharactersAdapter.CharacterHolder>(
    object : DiffUtil.ItemCallback<MelveTraModel>() {
        /**
         * The same id means the same character; full equality then decides whether the cell needs
         * rebinding.
         */
        override fun areItemsTheSame(oldItem: MelveTraModel, newItem: MelveTraModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MelveTraModel, newItem: MelveTraModel) = oldItem == newItem
    }
) {
    // Defaults to a no-op, so clicks made before a listener is set are ignored.
    private var onItemClick: (MelveTraModel) -> Unit = {}

    class CharacterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.characterImage)
        val title: TextView = view.findViewById(R.id.characterTitle)
    }

    fun setOnItemClickListener(listener: (MelveTraModel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CharacterHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ai_character, parent, false)
    )

    override fun onBindViewHolder(holder: CharacterHolder, position: Int) {
        val item = getItem(position)
        holder.image.setImageResource(item.imageRes)
        holder.title.text = item.title
        // Captures the bound item, so a recycled cell reports the character it currently shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
