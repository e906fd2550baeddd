/*
 * Renders a cart extra as a row with a title, subtitle and checkbox. The holder is created without
 * the extras listener. That listener, paired with the current item, is attached to the checkbox on
 * every bind, so a check change reports the item the row shows now.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.CartExtraCheckListener
import app.cart.billing.holders.CheckBoxClickListener
import app.cart.billing.holders.CheckBoxViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData

class CartExtraDelegate(private val extaClickListener: CheckBoxViewHolder.CheckBoxListener):
    BaseScaleRenderer<CartExtraData, RecyclerView.ViewHolder>(CartExtraData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_extra, parent, false)
        // Unlike the other delegates, the listener is not given at creation; bindView attaches it
        // on each bind.
        return CheckBoxViewHolder(view)
    }

    override fun bindView(
        item: CartExtraData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
        (holder as CheckBoxViewHolder?)?.apply {
            titleView.text = item.title
            subtitleView.text = item.subtitle
            // A tap anywhere on the row is handled by a listener built around the holder, not the
            // item.
            itemView.setOnClickListener(CheckBoxClickListener(this))
            // The checked-change listener is replaced on each bind, so a recycled row reports its
            // current item, not an earlier one.
            checkBox.setOnCheckedChangeListener(CartExtraCheckListener(extaClickListener, item))
        }
    }
}
