/*
 * Renders a removable bill row in the cart list: createViewHolder inflates the popup-capable bill
 * item layout and gives the holder the remove listener passed to the delegate, and bindView fills
 * the title link, price and action text from CartRemovableBillItemWithPopupData. The click
 * handlers are CartBillActionClickListener instances built from the holder and data that differ
 * only by their integer code. Each bind sets them again, replacing the listeners left by the
 * previous item shown in that recycled holder.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.BillSummaryViewHolder
import app.cart.billing.holders.RemovableLinkBillItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import app.cart.billing.holders.CartBillActionClickListener

class CartRemovableBillItemDelegate(private val removeListener: RemovableLinkBillItemViewHolder.RemovableLinkBillItemListener) : BaseScaleRenderer<CartRemovableBillItemWithPopupData, RemovableLinkBillItemViewHolder>(CartRemovableBillItemWithPopupData::class.java) {

    override fun bindView(
        data: CartRemovableBillItemWithPopupData,
        holder: RemovableLinkBillItemViewHolder?
    ) {
        super.bindView(data, holder)
        // All binding is skipped when the holder is null, and the title's link and underline both
        // take titleColor.
        holder?.run {
            titleButton.setLinkText(data.title)
            titleButton.setLinkColor(data.titleColor)
            titleButton.setLinkUnderlineColor(data.titleColor)
            // The title only gets a click listener when a popup object exists; otherwise any
            // listener set by an earlier bind is cleared.
            data.popupObject?.let {
                titleButton.setOnClickListener(CartBillActionClickListener(0, holder, data))
            } ?: titleButton.setOnClickListener(null)

            priceView.setText(data.cost)
            priceView.setTextColor(data.costColor)
            data.let {
                actionView.setText(it.removeText)
                // Items whose billItemType differs from the credits key on BillSummaryViewHolder
                // get an action listener with code 2, while credits items get one with code 1.
                if (!BillSummaryViewHolder.KEY_ZOMATO_CREDITS.equals(it.billItemType)) {
                    actionView.setOnClickListener(
                        CartBillActionClickListener(
                            2,
                            holder,
                            data
                        )
                    )
                    // This leaves only the let block, so the code-1 listener is skipped but the
                    // background below is still set.
                    return@let
                }
                actionView.setOnClickListener(
                    CartBillActionClickListener(
                        1,
                        holder,
                        data
                    )
                )
            }
            itemView.setBackgroundColor(ResourceHelper.getColor(R.color.cart_bill_background))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RemovableLinkBillItemViewHolder {
        val removableBillItemWithServiceChangeChildItem =
            LayoutInflater.from(parent.context).inflate(
                R.layout.cart_removable_bill_item_with_popup,
                parent,
                false
            )
        return RemovableLinkBillItemViewHolder(
            removableBillItemWithServiceChangeChildItem,
            removeListener
        )
    }
}
