package app.galvotro.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import app.checkout.cart.CartUploadData
import app.checkout.cart.EventDetails
import app.checkout.cart.HeaderText
import app.checkout.cart.TicketItem
import com.zomato.commons.network.LoadState

/**
 * View-facing contract for the cart screen; getters return the latest stored values and may be
 * empty before the first load.
 */
interface CartScreenContract {
    fun getAlert(): LiveData<CartViewModel.CartAlert>
    fun hasPaymentMethod(): Boolean
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun getPaymentDetails():LiveData<CartPaymentDataDelegate>
    fun refresh()
    fun getLoading():LiveData<Boolean>
    /**
     * Sends a cart refresh with partial loading, keeping current content visible.
     */
    fun updateCart(ticketData:CartUploadData)
    /**
     * Submits payment for the given cart; results arrive through getAlert or a payment screen, not
     * through getLoadState.
     */
    fun placeOrder(ticketData:CartUploadData)
    fun setLoading(loading : Boolean)
    /**
     * The payment flow shows or hides the cart (it hides it behind a payment failure); the buy
     * button is enabled only while the cart is shown.
     */
    fun updateVisibility(visible: Boolean)
    fun getFooterText():String
    fun getOrderId():Int
    fun getLoadState(): LiveData<LoadState>
    fun getCartItems():List<TicketItem>?
    fun getBuyButton():LiveData<HeaderText>
    fun getCartEvent(): EventDetails?
    fun onBack()
    fun getGrandTotalText(): String
}
