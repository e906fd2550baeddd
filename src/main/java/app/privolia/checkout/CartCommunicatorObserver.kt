/*
 * Forwards each non-null message and its number to the cart fragment's communicator.
 */
package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import kotlin.Pair
import androidx.lifecycle.Observer

class CartCommunicatorObserver(private val fragment: FWCartFragment): Observer<Pair<String, Number>> {
    override fun onChanged(messageData: Pair<String, Number>?) {
        if (messageData == null) return
        // The number is truncated to Int, so 2.7 becomes 2.
        fragment.communicator.showMessage(messageData.first, messageData.second.toInt())
    }
}
