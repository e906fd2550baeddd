/*
 * Each click flips the expanded flag on the order items data, shows an up triangle icon when
 * expanded and a down one when collapsed, then reports the new state to the holder's listener.
 */
package app.cart.billing.holders

import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData

class ExpandClickListener(val viewHolder: CartOrderItemsViewHolder,val orderItemsData : CartOrderItemsData) : View.OnClickListener {
    override fun onClick(v: View?) {
        orderItemsData.expanded = !orderItemsData.expanded
        viewHolder.iconView.text = ResourceHelper.getString(if (orderItemsData.expanded) R.string.icon_font_up_triangle else
            R.string.icon_font_down_triangle)
        viewHolder.listener.onExpandChanged(orderItemsData.expanded)
    }
}
