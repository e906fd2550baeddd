/*
 * Inflates a wide divider row for the cart list. The divider's look comes entirely from its
 * layout, so the item data is never read and bindView only defers to the base class.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBroadSeparatorData

class CartBroadSeparatorDelegate() :
    BaseScaleRenderer<CartBroadSeparatorData, RecyclerView.ViewHolder>(
        CartBroadSeparatorData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_broad_separator, parent, false)
        // The same view fills both constructor slots: the private field and the RecyclerView
        // itemView.
        return BroadSeparatorViewHolder(view, view)
    }

    override fun bindView(
        item: CartBroadSeparatorData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
    }

    class BroadSeparatorViewHolder(
        private val view: View, itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
