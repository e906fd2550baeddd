/*
 * Renders the "apply promo" row as a link-styled title. The optional popup listener goes to each
 * holder at creation, and every bind sets a fresh row click listener with the current item. The
 * title color comes from the item's color data, or falls back to the context's default color when
 * none can be resolved.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.ApplyPromoClickListener
import app.cart.billing.holders.PromoViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getDefaultColor

/**
 * The listener may be null and is passed to the holder unchanged.
 */
class CartPromoApplyDelegate(private val promoClickListener: PromoViewHolder.PopupListener?) :
    BaseScaleRenderer<CartApplyPromoData, RecyclerView.ViewHolder>(CartApplyPromoData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_promo_apply, parent, false)
        return PromoViewHolder(view, promoClickListener)
    }

    override fun bindView(
        item: CartApplyPromoData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
        (holder as PromoViewHolder?)?.apply {
            // The whole row, not just the link, takes the tap, and the listener is rebuilt with
            // the current item on every bind.
            itemView.setOnClickListener(ApplyPromoClickListener(this, item))
            // item.title is read without a null check, so this data type needs a title for the
            // bind to succeed.
            titleButton.setLinkText(item.title.text)

            titleButton.setLinkColor(
                getColorFromData(
                    context = itemView.context,
                    colorData = item.title.color
                ) ?: itemView.context.getDefaultColor()
            )
        }
    }
}
