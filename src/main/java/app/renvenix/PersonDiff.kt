/*
 * Tells ListAdapter how to match items across lists: the same item means equal objects, and
 * unchanged content means an equal name.
 */
package app.renvenix

import androidx.recyclerview.widget.DiffUtil
import model.FamousPerson as SybeRel

val diffCallback = object : DiffUtil.ItemCallback<SybeRel>() {
    override fun areItemsTheSame(oldItem: SybeRel, newItem: SybeRel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SybeRel, newItem: SybeRel): Boolean {
        return oldItem.name == newItem.name
    }
}
