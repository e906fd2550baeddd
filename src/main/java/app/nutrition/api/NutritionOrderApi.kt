/*
 * Declares a Retrofit service for the nutrition store, where each method POSTs a map body to a
 * full URL passed per call. The @POST annotations carry no path, so callers must pass one of the
 * Endpoints URLs as the @Url argument. Store home, cart and payment calls are suspend functions
 * that return the parsed body directly. History, order detail, product and research calls return a
 * Call, which the caller must execute or enqueue.
 */
package app.nutrition.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.network.AppConfig2
import app.util2.CommonHelpers
import app.nutrition.payment.model.CartPaymentCallbackResponse
import app.nutrition.payment.model.NutritionCartPaymentStatusResponse
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartPageData
import com.zomato.library.nutrition.pages.history.data.GenericOrderHistoryResponse
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchResponse
import com.zomato.library.nutrition.pages.summary.data.GenericOrderDetailResponse
import java.util.HashMap

interface NutritionOrderApi {

    companion object Endpoints {
        /**
         * Joined to the server root with no separator inserted. It is computed once when the
         * companion initializes, and every URL below derives from it.
         */
        val baseUrl = AppConfig2.getServerWithoutVersion() + "gw/dote/v1"
        /**
         * Each path starts with a slash so that it follows the last segment of baseUrl.
         */
        val storeHomeUrl = CommonHelpers.concatStrings(baseUrl, "/store/home")
        val cartUrl = CommonHelpers.concatStrings(baseUrl, "/cart")
        val placeOrderUrl = CommonHelpers.concatStrings(baseUrl, "/order/place")
        val orderStatusUrl = CommonHelpers.concatStrings(baseUrl, "/order/status")
        val productUrl = CommonHelpers.concatStrings(baseUrl, "/product")
        val productIngredientsUrl =
            CommonHelpers.concatStrings(baseUrl, "/product/ingredient_researches")
        val orderHistoryUrl = CommonHelpers.concatStrings(baseUrl, "/order/history")
        val orderUrl = CommonHelpers.concatStrings(baseUrl, "/order")
        val productFaqsUrl = CommonHelpers.concatStrings(baseUrl, "/product/faqs")
    }

    /**
     * Only this request map allows null values; the other methods take maps with non-null values.
     */
    @POST
    suspend fun fetchStoreHome(@Url url: String, @Body request: HashMap<String, Any?>): NutritionStorePageData

    @POST
    suspend fun fetchCart(@Url url: String, @Body request: HashMap<String, Any>): NutritionCartPageData

    /**
     * Returns a Call rather than suspending, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @POST
    fun fetchOrderHistory(@Url url: String, @Body request: HashMap<String, Any>): Call<GenericOrderHistoryResponse>

    @POST
    fun fetchOrderDetail(@Url url: String, @Body request: HashMap<String, Any>): Call<GenericOrderDetailResponse>

    @POST
    fun fetchProduct(@Url url: String, @Body request: HashMap<String, Any>): Call<NutritionProductResponse>

    @POST
    fun fetchProductResearch(@Url url: String, @Body request: HashMap<String, Any>): Call<NutritionResearchResponse>

    /**
     * The nullable return means callers must handle a missing response body.
     */
    @POST
    suspend fun fetchCartPaymentStatus(@Url url: String, @Body request: HashMap<String, Any>): NutritionCartPaymentStatusResponse?

    @POST
    suspend fun fetchCartPaymentCallback(@Url url: String, @Body request: HashMap<String, Any>): CartPaymentCallbackResponse?
}
