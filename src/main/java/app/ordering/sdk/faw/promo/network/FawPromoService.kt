package app.ordering.sdk.faw.promo.network

import app.ordering.sdk.core.promo.repository.model.PromoResponse
import com.library.tonguestun.faworderingsdk.fawpromo.network.model.FwPromoRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The FW SDK's promo codes for a cart: the cart's items and payment details go in the body.
 */
interface FawPromoService {
    @POST("promos/get_promos.json")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=5")
    suspend fun fetchPromoCodes(@Body body: FwPromoRequestBody?): Response<PromoResponse>
}
