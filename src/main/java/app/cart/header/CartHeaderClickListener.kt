/*
 * Forwards header button clicks to the view's interaction, passing the bound button's click action
 * and the bound data.
 */
package app.cart.header

import android.view.View

class CartHeaderClickListener(val view: CartHeaderView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onAction(view.data?.buttonData?.clickAction, view.data)
    }

}
