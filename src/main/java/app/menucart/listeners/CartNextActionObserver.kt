/*
 * Passes each non-null next action from the observed stream to the cart fragment's communicator
 * and ignores null values.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.views.CartFragment

class CartNextActionObserver<T>(
    val cartFragment: CartFragment
) :
    Observer<CartNextActionData?> {

    override fun onChanged(value: CartNextActionData?) {
        if (value != null) {
            // The communicator is looked up on every change rather than stored.
            CartFragment.requireCommunicator(cartFragment).handleNextAction(
                value
            )
        }
    }
}
