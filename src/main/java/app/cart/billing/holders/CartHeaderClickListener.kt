/*
 * On click, passes the header's click action, along with the bound holder, to
 * CartHeaderViewHolder.handleAction.
 */
package app.cart.billing.holders

import android.view.View

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

class CartHeaderClickListener(
    val binder: CartHeaderViewHolder,
    text: String,
    val headerData: CartHeaderData
) : View.OnClickListener {

    override fun onClick(v: View) {
        CartHeaderViewHolder.handleAction(binder, headerData.clickAction)
    }

}
