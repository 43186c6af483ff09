/*
 * Tells DiffUtil how two Quote lists differ. Items count as the same when the Quote objects are
 * equal, and as unchanged when their content fields are equal.
 */
package app.nativead

import app.quote.Quote
import androidx.recyclerview.widget.DiffUtil

class MessageDiffCallback(
    private val old: List<Quote>,
    private val new: List<Quote>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    /**
     * Item identity is whatever Quote's equals decides.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].content == new[newItemPosition].content
    }
}
