/*
 * Declares the suspending calls the cart page uses to load its page data, its payment totals and
 * its payment status, each taking a map of request parameters.
 */
package nutrition.cart.presentation

import app.nutrition.payment.model.CartPaymentCallbackResponse
import app.nutrition.payment.model.CartPaymentStatusResponse
import com.zomato.library.nutrition.pages.cart.data.NutritionCartPageData

/**
 * Data-access abstraction for the Cart page.
 */
interface CartPageRepository {
    suspend fun fetchCartPage(params: HashMap<String, Any>): NutritionCartPageData
    suspend fun fetchCartTotals(params: HashMap<String, Any>): CartPaymentCallbackResponse
    suspend fun fetchPaymentStatus(params: HashMap<String, Any>): CartPaymentStatusResponse
}
