/*
 * Declares one Retrofit endpoint that posts a promo request body to promo/promos and returns the
 * raw HTTP response wrapping a PromoVouchersResponse.
 */
package app.promo.network

import app.promo.network.model.PromoVouchersResponse
import com.library.tonguestun.faworderingsdk.fawpromo.network.model.FwPromoRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PromoApi {
    @Headers("Accept: application/vnd.employee.foodapp.example; version=5")
    @POST("promo/promos")
    suspend fun fetchPromos(@Body body: FwPromoRequestBody): Response<PromoVouchersResponse>
}
