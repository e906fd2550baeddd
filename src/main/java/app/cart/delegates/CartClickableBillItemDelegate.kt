/*
 * Renders a tappable bill row whose title is a link, with a price, an optional struck-through
 * original price and an optional left icon. The listener given to the constructor goes to every
 * holder at creation. Each bind attaches a fresh click listener that holds the holder and the
 * current item, so a tap reports the data the row shows now.
 */
package app.cart.delegates

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.BillSummaryViewHolder
import app.cart.billing.holders.ClickableBillItemClickListener
import app.cart.billing.holders.ClickableBillItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.zomato.ui.lib.utils.setImageDataOrHide

/**
 * This listener is handed to every ClickableBillItemViewHolder this delegate creates.
 */
class CartClickableBillItemDelegate(private val cartClickableBillItemClickListener: ClickableBillItemViewHolder.ClickableBillItemListener) :
    BaseScaleRenderer<CartClickableBillItemData, RecyclerView.ViewHolder>(
        CartClickableBillItemData::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_clickable_bill_item, parent, false)
        return ClickableBillItemViewHolder(view, cartClickableBillItemClickListener)
    }

    override fun bindView(
        item: CartClickableBillItemData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
        (holder as ClickableBillItemViewHolder?)?.apply {
            titleButton.setLinkText(item.title)
            titleButton.setLinkColor(item.titleColor)
            // The link text and its underline both use titleColor.
            titleButton.setLinkUnderlineColor(item.titleColor)
            titleButton.contentDescription = ResourceHelper.getStringWithArgs(R.string.accessibility_cart_bill_item_action, item.title,item.cost)
            // The click listener is replaced on each bind, so a recycled holder never keeps the
            // item from an earlier bind.
            titleButton.setOnClickListener(ClickableBillItemClickListener(this, item))
            // The price styling follows the same rule as the plain bill row: the original-price
            // view is shown only when originalCost is non-empty.
            if (TextUtils.isEmpty(item.originalCost)) {
                priceView.text = item.cost
                priceView.setTextColor(item.costColor)
                priceView.setTextViewType(BillSummaryViewHolder.getLayoutType(item.billItemType))
                originalPriceView.visibility = View.GONE
            } else {
                priceView.text = item.cost
                priceView.setTextColor(item.costColor)
                priceView.setTextViewType(BillSummaryViewHolder.getLayoutType(item.billItemType))
                originalPriceView.visibility = View.VISIBLE
                // Strike through the original price
                originalPriceView.paintFlags =
                    originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                originalPriceView.setTextColor(item.originalCostColor)
                originalPriceView.text = item.originalCost
                // Unlike the plain bill row, the original price here always uses style type 12,
                // whatever the bill type.
                originalPriceView.setTextViewType(12)
            }

            // The left icon is bound from priceLeftImage on every bind.
            iconView.setImageDataOrHide(item.priceLeftImage, 1.0f)
            itemView.setBackgroundColor(item.bgColor)
        }
    }
}
