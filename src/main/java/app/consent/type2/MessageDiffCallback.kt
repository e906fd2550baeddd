/*
 * Drives ListAdapter diffing for ConsentType2Item: equal itemId means the same row, and data-class
 * equality decides rebinding.
 */
package app.consent.type2

import androidx.recyclerview.widget.DiffUtil

internal class MessageDiffCallback : DiffUtil.ItemCallback<ConsentType2Item>() {
    override fun areItemsTheSame(oldItem: ConsentType2Item, newItem: ConsentType2Item): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: ConsentType2Item, newItem: ConsentType2Item): Boolean {
        return oldItem == newItem
    }
}
