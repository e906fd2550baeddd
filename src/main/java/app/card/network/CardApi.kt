/*
 * Retrofit declarations for the card payment endpoints: validation data, add, remove and edit
 * card, plus recache and tokenize. The fixed paths resolve against the client's base URL and take
 * a service_type query parameter. Callers build the request bodies.
 */
package app.card.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import app.card.response.CardRecacheResponse
import app.card.response.CardTokenizeResponse
import app.card.response.CardValidationResponse
import com.library.zomato.zcardkit.network.responses.GenericResponseContainer
import okhttp3.RequestBody

interface CardApi {

    @GET("payments/get_card_validation_data")
    fun getCardValidationData(@Query("service_type") serviceType: String,
                              @Query("country_id") countryId: String,
                              @Query("source") source: String,
                              @Query("user_id") userId: String): Call<CardValidationResponse>

    @POST("payments/add_card.json")
    fun addCard(@Query("service_type") serviceType: String,
                @Body requestBody: RequestBody): Call<GenericResponseContainer>

    @POST("payments/remove_card.json")
    fun removeCard(@Query("service_type") serviceType: String,
                   @Body requestBody: RequestBody): Call<GenericResponseContainer>

    /**
     * Recache and tokenize take a full URL and per-call headers instead of a fixed path, so the
     * base URL and service_type do not apply.
     */
    @POST
    fun recacheCard(@Url recacheCardUrl: String,
                    @HeaderMap headers: HashMap<String, String>,
                    @Body requestBody: RequestBody): Call<CardRecacheResponse>

    @POST("payments/edit_card.json")
    fun editCard(@Query("service_type") serviceType: String,
                 @Body requestBody: RequestBody): Call<GenericResponseContainer>

    @POST
    fun tokenizeCard(@Url tokenizeCardUrl: String,
                     @HeaderMap headers: HashMap<String, String>,
                     @Body requestBody: RequestBody): Call<CardTokenizeResponse>
}
