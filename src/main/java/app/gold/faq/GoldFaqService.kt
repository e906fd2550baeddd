/*
 * Retrofit POSTs params as the body to a URL supplied per call, returning an unstarted Call for
 * the caller to enqueue.
 */
package app.gold.faq

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer

interface GoldFaqService {
    @POST
    fun fetchFaqResponse(
        @Url url: String,
        @Body params: HashMap<String, Any>?
    ): Call<GoldFaqResponseContainer>
}
