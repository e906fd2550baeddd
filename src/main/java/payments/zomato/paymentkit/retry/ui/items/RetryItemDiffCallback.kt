/*
 * Rows count as the same item when their ids match, and as unchanged when the data classes are
 * equal, which compares the wrapped objects.
 */
package payments.zomato.paymentkit.retry.ui.items

import androidx.recyclerview.widget.DiffUtil

class RetryItemDiffCallback : DiffUtil.ItemCallback<RetryItem>() {
    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean {
        return oldItem.id == newItem.id
    }

}
