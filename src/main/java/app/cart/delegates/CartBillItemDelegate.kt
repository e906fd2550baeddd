/*
 * Renders one bill-summary row of the cart (a label, a price, and optionally a struck-through
 * original price) into a BillSummaryViewHolder. createViewHolder inflates the row layout once, and
 * bindView restyles the recycled holder for each CartBillItemData. The item's billItemType decides
 * the text styles, the padding and whether the row gets a stroked background. Every branch resets
 * padding, background and visibility, so a recycled holder never keeps styling from the item it
 * showed before.
 */
package app.cart.delegates

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.BillSummaryViewHolder
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_GRAND_TOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_ITEM_TOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_SAVINGS
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_SUBTOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_SUBTOTAL2
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_TOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_TOTAL_USER
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.zomato.ui.android.utils.ViewUtils

class CartBillItemDelegate :
    BaseScaleRenderer<CartBillItemData, RecyclerView.ViewHolder>(CartBillItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_bill_item, parent, false)
        return BillSummaryViewHolder(view)
    }

    /**
     * Called for every bind of a recycled holder; after the base class's own binding, every view
     * property set below is written again on each call.
     */
    override fun bindView(
        item: CartBillItemData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
        (holder as BillSummaryViewHolder?)?.apply {
            titleView.text = item.title
            titleView.setTextColor(item.titleColor)
            // The same billItemType-to-style mapping from getLayoutType is applied to both the
            // title and the price, so they always share one text style.
            titleView.setTextViewType(getLayoutType(item.billItemType))
            // The accessibility label is built from a string resource formatted with both the
            // title and the cost, so a screen reader reads the row as one phrase.
            titleView.contentDescription = ResourceHelper.getStringWithArgs(R.string.brunch_price,item.title,item.cost)
            // When there is no original cost (null or empty), only the price shows and the
            // original-price view is hidden.
            if (TextUtils.isEmpty(item.originalCost)) {
                priceView.text = item.cost
                priceView.setTextColor(item.costColor)
                priceView.setTextViewType(getLayoutType(item.billItemType))
                originalPriceView.visibility = View.GONE
            } else {
                priceView.text = item.cost
                priceView.setTextColor(item.costColor)
                priceView.setTextViewType(getLayoutType(item.billItemType))
                originalPriceView.visibility = View.VISIBLE
                // Strike through the original price
                originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                originalPriceView.setTextColor(item.originalCostColor)
                originalPriceView.text = item.originalCost
                // The style type for the original price is picked by bill type: KEY_SUBTOTAL,
                // KEY_SUBTOTAL2, KEY_SAVINGS, KEY_TOTAL and KEY_TOTAL_USER give 23,
                // KEY_GRAND_TOTAL gives 25, and any other type gives 12.
                originalPriceView.setTextViewType(
                    if (item.billItemType == KEY_SUBTOTAL || item.billItemType == KEY_SUBTOTAL2 || item.billItemType == KEY_SAVINGS || item.billItemType == KEY_TOTAL) 23 else if (item.billItemType == KEY_GRAND_TOTAL) 25 else if (item.billItemType == KEY_TOTAL_USER) 23 else 12)
            }

            // Only savings rows get side and vertical padding plus a stroked, rounded background
            // filled with savingBgColor and outlined in the title color.
            if (item.billItemType == KEY_SAVINGS) {
                contentView.setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
                ViewUtils.setStrokedBackground(
                    contentView,
                    item.savingBgColor,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                    item.titleColor,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } else if (item.billItemType == KEY_ITEM_TOTAL) {
                // An item-total row gets only top padding and no background; the else branch below
                // clears both again for all other types.
                contentView.setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), 0, 0)
                contentView.background = null
            } else {
                contentView.setPadding(0, 0, 0, 0)
                contentView.background = null
            }
            // When orderItemsSaving is true the row background is transparent, and item.bgColor is
            // ignored.
            if (item.orderItemsSaving) {
                itemView.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
            } else itemView.setBackgroundColor(item.bgColor)
        }
    }


}
