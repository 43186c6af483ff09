/*
 * Shows a list of codec name strings with one checked row and reports which row the user taps. The
 * adapter's only selection state is selectedPosition. bind compares each row's position with it to
 * show or hide the check icon, and each view holder's click handler moves it, redraws the old and
 * new rows, then notifies the listener. Diffing treats two strings as the same item only when they
 * are equal.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CodecItemBinding

class CodecAdapter(
    private val context: Context,
    private var selectedPosition: Int,
    private val newCodecAdapterListener: CodecSelectListener
) : ListAdapter<String, RecyclerView.ViewHolder>(CodecDiffCallback) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as CodecViewHolder).bind(getItem(position), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CodecItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CodecViewHolder(binding)
    }

    interface CodecSelectListener {
        fun onCodecSelected(position: Int, codec: String)
    }

    inner class CodecViewHolder(
        private val binding: CodecItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the holder is no longer bound to an item; ignoring a tap on
                // the row already selected keeps the listener from firing again for the same
                // choice.
                if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
                    return@setOnClickListener
                }
                val oldPosition = selectedPosition
                selectedPosition = position
                // Both rows are redrawn: moving from 1 to 3 rebinds row 1 to hide its check and
                // row 3 to show it.
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
                newCodecAdapterListener.onCodecSelected(position, getItem(position))
            }
        }

        fun bind(name: String, position: Int) {
            binding.nameText.text = name
            if (position == selectedPosition) {
                binding.checkIcon.visibility = View.VISIBLE
            } else {
                binding.checkIcon.visibility = View.GONE
            }
        }
    }

    object CodecDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
