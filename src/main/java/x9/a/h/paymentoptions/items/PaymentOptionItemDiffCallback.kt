package x9.a.h.paymentoptions.items

import androidx.recyclerview.widget.DiffUtil

class PaymentOptionItemDiffCallback : DiffUtil.ItemCallback<PaymentOptionItem>() {
    /**
     * Two items count as the same item when their kinds and ids match; ids from different
     * subtypes can collide, since each copies the id of the model it wraps.
     */
    override fun areItemsTheSame(oldItem: PaymentOptionItem, newItem: PaymentOptionItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    /**
     * Contents are compared by data-class equality.
     */
    override fun areContentsTheSame(oldItem: PaymentOptionItem, newItem: PaymentOptionItem): Boolean = oldItem == newItem
}
