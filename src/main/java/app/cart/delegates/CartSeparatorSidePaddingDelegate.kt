/*
 * Supplies a separator row with side padding, inflated from its own layout into a
 * PaddingViewHolder.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSeparatorSidePaddingData

class CartSeparatorSidePaddingDelegate : BaseScaleRenderer<CartSeparatorSidePaddingData, RecyclerView.ViewHolder>(CartSeparatorSidePaddingData::class.java) {

    /**
     * Binding adds nothing to the base renderer because the row carries no content of its own.
     */
    override fun bindView(data: CartSeparatorSidePaddingData, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_separator_side_padding,parent,false)
        return PaddingViewHolder(view)
    }
}
