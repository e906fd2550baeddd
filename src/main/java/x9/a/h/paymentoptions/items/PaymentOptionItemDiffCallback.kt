package x9.a.h.paymentoptions.items

import androidx.recyclerview.widget.DiffUtil

class PaymentOptionItemDiffCallback : DiffUtil.ItemCallback<PaymentOptionItem>() {
    /**
     * Two items count as the same item only when they are fully equal by data-class equality.
     */
    override fun areItemsTheSame(oldItem: PaymentOptionItem, newItem: PaymentOptionItem): Boolean = oldItem == newItem

    /**
     * Contents are compared by id alone.
     */
    override fun areContentsTheSame(oldItem: PaymentOptionItem, newItem: PaymentOptionItem): Boolean = oldItem.id == newItem.id
}
