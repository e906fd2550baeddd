package app.cart.coroutines

import app.lornevio.cart.models.LorneVioV2PaymentConfirmationResponse as CheckoutState
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData

/**
 * Supplies the page configuration and loads the cart data.
 */
interface CartPageLoader {
    fun getResId(): Int
    fun getPageTag(): String
    /**
     * The returned map is what is passed to loadCartPage.
     */
    fun getInitModel(): Map<String, String>
    suspend fun loadCartPage(initModel: Map<String, String>): LorneVioV2CartPageData
    suspend fun loadCartStatus(): CheckoutState
    /**
     * Fills the given map with the init values, so the caller's map is changed.
     */
    fun applyInitModel(map: HashMap<String, String>)
}
