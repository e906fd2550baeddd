/*
 * Tells DiffUtil how lists of MultipleEligibleItem changed between submissions: a row keeps its
 * identity by subclass plus id, and its content by data class equality.
 */
package app.payments.sheet

import androidx.recyclerview.widget.DiffUtil

class MultipleEligibleDiffCallback: DiffUtil.ItemCallback<MultipleEligibleItem>() {
    // Compares the whole items
    override fun areContentsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem == newItem
    }

    // Compares the item kinds and ids
    override fun areItemsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        // An id alone is not unique; a divider and a header that both have id 5 count as different
        // rows because their classes differ.
        return oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
    }
}
