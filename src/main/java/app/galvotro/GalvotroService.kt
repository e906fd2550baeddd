/*
 * Declares two Retrofit endpoints: a GET that fetches FAQs for a country, and a form-encoded POST
 * that sends an email or mobile with an event ID and city ID.
 */
package app.galvotro

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit interface for the Galvotro endpoints; queryMap adds extra query parameters to each
 * request.
 */
interface GalvotroService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null postback sends no
     * postback_params.
     */
    @GET("galvotro/faqs")
    fun getFaqs(@Query("country_id") countryId: Int,
                @Query("postback_params") postback: String?,
                @QueryMap queryMap: Map<String, String>?): Call<GoldFaqResponseContainer>

    /**
     * Field parameters require FormUrlEncoded; city_id still goes in the query string, while
     * email, mobile and event_id go in the form body.
     */
    @FormUrlEncoded
    @POST("galvotro/pre_register")
    fun preRegister(@Field("email") email: String?,
                    @Field("mobile") mobile: String?,
                    @Query("city_id") cityId: Int,
                    @Field("event_id") eventId: Int,
                    @QueryMap queryMap: Map<String, String>?) : Call<GalvotroSignupResponse>
}
