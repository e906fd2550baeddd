/*
 * A DiffUtil callback that matches items by getId and treats them as unchanged when their
 * getContent strings are equal; every item must implement DiffableItem, or the cast throws.
 */
package app.ui.listing

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<ITEM_T: DiffableItem> : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ITEM_T).getId() == (newItem as ITEM_T).getId()

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ITEM_T).getContent() == (newItem as ITEM_T).getContent()
}
