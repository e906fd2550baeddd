/*
 * Forwards item button clicks to the view's interaction, passing the bound button's click action
 * and the item data.
 */
package app.cart.item

import android.view.View

class CartItemClickListener(val cartItemView: CartItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        cartItemView.interaction?.onAction(cartItemView.data?.buttonData?.clickAction, cartItemView.data)
    }
}
