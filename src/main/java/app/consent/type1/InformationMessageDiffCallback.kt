/*
 * Tells ListAdapter how to diff ConsentType1Item lists: rows with equal itemId are the same item,
 * and data-class equality decides whether they rebind.
 */
package app.consent.type1

import androidx.recyclerview.widget.DiffUtil

internal class InformationMessageDiffCallback : DiffUtil.ItemCallback<ConsentType1Item>() {
    override fun areItemsTheSame(oldItem: ConsentType1Item, newItem: ConsentType1Item): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: ConsentType1Item, newItem: ConsentType1Item): Boolean {
        return oldItem == newItem
    }
}
