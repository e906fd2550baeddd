/*
 * Shows a promo-error row from CartPromoErrorData in a PromoErrorViewHolder inflated from
 * cart_promo_error. bindView writes a large title of up to eight lines and a small subtitle. It
 * then shows the action button only when the button text is non-empty. A PromoErrorClickListener
 * is attached to that button on every bind, whether the button is visible or not. The nullable
 * listener from the constructor is handed to each holder.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.PromoErrorClickListener
import app.cart.billing.holders.PromoErrorViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Nullable, and passed on to the holder as it is.
 */
class CartPromoErrorItem(
    private val clickListener: PromoErrorViewHolder.PromoErrorListener?
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPromoErrorData::class.java) {

    override fun bindView(
        data: UniversalRvData, c: RecyclerView.ViewHolder?
    ) {
        val newData = data as CartPromoErrorData
        val viewHolder = c as PromoErrorViewHolder?
        super.bindView(newData, viewHolder)

        viewHolder?.apply {

            titleView.setZTextDataDefault(
                ZTextData.create(
                    data = newData.title, fontSize = 24, maxLines = 8
                )
            )

            subtitleView.setZTextDataDefault(
                ZTextData.create(fontSize = 12, data = newData.subtitle)
            )

            // Only null or empty text hides the button. Whitespace-only text still shows it.
            if (newData.buttonTitle?.text.isNullOrEmpty()) {
                actionButton.visibility = View.GONE
            } else {
                actionButton.visibility = View.VISIBLE
                actionButton.text = newData.buttonTitle?.text
                // Colour data is applied on each bind so a recycled button does not keep an
                // earlier colour.
                actionButton.setButtonColorData(newData.buttonTitle?.color)
            }

            // This runs in both branches, so a hidden button still carries a listener for the
            // current data.
            actionButton.setOnClickListener(PromoErrorClickListener(this, newData))

        }

    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val rootView = layoutInflater.inflate(R.layout.cart_promo_error, group, false)
        return PromoErrorViewHolder(rootView, clickListener)
    }


}
