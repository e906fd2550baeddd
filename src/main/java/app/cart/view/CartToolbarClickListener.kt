/*
 * Toolbar click handler that tells the fragment's listener, if one is set, that the cart was
 * closed.
 */
package app.cart.view

import android.view.View
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

class CartToolbarClickListener(private val fragment: LorneVioV2CartFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.listener?.onCartClosed()
    }
}
