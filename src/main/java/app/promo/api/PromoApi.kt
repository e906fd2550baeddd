/*
 * Retrofit service for promo endpoints, with paths resolved against the client's base URL. The two
 * non-suspend calls return a Call that the caller must execute or enqueue. The two suspend calls
 * run inside a coroutine and return the Response directly.
 */
package app.promo.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.promo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import okhttp3.FormBody

/**
 * The return type is nullable, so callers check for null before using it.
 */
interface PromoApi {

    // fetch cashless promo details
    @GET("cashless/promo")
    fun fetchCashlessPromo(
            @Query("res_id") resId: Int,
            @Query("postback_params") postbackParams: String?,
            @Query("payment_method_type") paymentMethodType: String?,
            @Query("payment_method_id") paymentMethodId: String?
    ): Call<PromoResponse>?

    @POST("order/promo")
    fun postPromo(@QueryMap urlParams: Map<String, String?>?, @Body obj: FormBody?): Call<PromoResponse>

    /**
     * Returning Response means an HTTP error arrives as a non-successful response instead of an
     * exception; I/O failures still throw.
     */
    @POST("order/promo/additional_info")
    suspend fun postAdditionalInfo(@Body obj: PromoAdditionalInfoRequestPayload?): Response<PromoAdditionalInfoResponse?>

    @POST("promo/payment_info")
    suspend fun fetchPaymentInfo(@Body formBody: FormBody): Response<PromoPaymentInfoResponse?>
}
