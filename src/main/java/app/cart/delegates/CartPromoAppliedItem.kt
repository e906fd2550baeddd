/*
 * Shows an applied-promo row from CartPromoAppliedData in a RemoveItemViewHolder inflated from
 * cart_promo_applied. bindView sets the title and a subtitle of up to eight lines, then shows an
 * action button only when the data carries a button title. That button gets a PromoClickListener
 * built from the holder and the data. The remove listener passed to the constructor goes to every
 * holder.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.PromoClickListener
import app.cart.billing.holders.RemoveItemViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartPromoAppliedItem(private val removeClickListener: RemoveItemViewHolder.RemoveClickListener
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPromoAppliedData::class.java) {

    override fun bindView(
        data: UniversalRvData, c: RecyclerView.ViewHolder?
    ) {
        // A null holder makes the binding below a no-op. Any other holder type throws
        // ClassCastException.
        val newData = data as CartPromoAppliedData
        val viewHolder = c as RemoveItemViewHolder?
        super.bindView(newData, viewHolder)

        viewHolder?.apply {
            title.setZTextDataDefault(
                ZTextData.create(
                    fontSize = 14, data = newData.title
                )
            )

            subtitle.setZTextDataDefault(
                ZTextData.create(
                    data = newData.subtitle, fontSize = 12, maxLines = 8
                )
            )

            // Only a null buttonTitle hides the button. A buttonTitle whose text is null still
            // shows an empty, clickable button.
            if (newData.buttonTitle != null) {
                button.visibility = View.VISIBLE
                button.text = newData.buttonTitle?.text
                button.setButtonColorData(newData.buttonTitle?.color)
                // A new listener replaces any earlier one on every bind, so a recycled holder
                // always acts on the current data.
                button.setOnClickListener(PromoClickListener(this, newData))
            } else {
                button.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val rootView = layoutInflater.inflate(R.layout.cart_promo_applied, group, false)
        // The remove listener is fixed when the holder is created, not on each bind.
        return RemoveItemViewHolder(rootView, removeClickListener)
    }


}
