/*
 * Shows SybeRel items as cards, each with an image and a name, and reports taps to one callback.
 * ListAdapter keeps the current list and uses diffCallback to compare old and new lists.
 * onBindViewHolder hands the item at a position to its holder.
 */
package app.renvenix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardViewBinding
import model.FamousPerson as SybeRel

class PersonAdapter : ListAdapter<SybeRel, PersonAdapter.PersonViewHolder>(diffCallback) {
    /**
     * Being lateinit, a tap that arrives before setOnItemClickListener has run throws instead of
     * doing nothing.
     */
    private lateinit var callBack: (SybeRel) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setOnItemClickListener(mCallBack: (SybeRel) -> Unit) {
        callBack = mCallBack
    }

    inner class PersonViewHolder(val binding: CardViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dataItem: SybeRel) {
            binding.avatarImage.setImageResource(dataItem.imageRes)
            binding.titleText.text = dataItem.name
            // The listener is set again on each bind, so it captures the item shown now and not
            // one from an earlier bind.
            itemView.setOnClickListener {
                // Ignore clicks on a holder that is no longer bound to a position
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    callBack.invoke(dataItem)
                }
            }
        }
    }
}
