package app.cart.coroutines

import app.lornevio.cart.models.LorneVioV2PaymentConfirmationResponse as CheckoutState
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData

/**
 * Supplies the page configuration and loads the cart data.
 */
interface CartPageLoader {
    fun getResId(): Int
    fun getPageTag(): String?
    /**
     * The returned map is what is passed to loadCartPage.
     */
    fun getInitModel(): Map<String, String>?
    suspend fun loadCartPage(initModel: Map<String, String>): LorneVioV2CartPageData
    suspend fun loadCartStatus(): CheckoutState
    /**
     * Sends the state of the first-visit dialog (the given map) to the server, without waiting for an answer.
     */
    fun sendFirstTimeVisitDialogState(map: HashMap<String, String>)
}
