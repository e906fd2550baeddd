/*
 * Retrofit endpoints for review translation: a GET fetches a translation by review id, and a
 * form-encoded POST sends feedback on it. Both accept an extra query map appended to the URL. The
 * feedback fields mirror the values the view model passes to onTranslationFeedbackButtonClick:
 * entity id, source and target languages, provider and an integer button id.
 */
package f.b.b.b.social.network

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewTranslationApi {
    @GET("review/translate")
    fun translateReview(
        @Query("review_id") reviewId: String?,
        @QueryMap params: MutableMap<String?, String?>?
    ): Call<ReviewTranslationResponse?>?

    @FormUrlEncoded
    @POST("translation/feedback")
    fun submitFeedback(
        @Field("entity_id") entityId: String?,
        @Field("entity_type") entityType: String?,
        @Field("source_language") sourceLang: String?,
        @Field("target_language") deviceLang: String?,
        @Field("provider") vendor: String?,
        @Field("feedback") feedback: Int,
        @QueryMap params: MutableMap<String?, String?>?
    ): Call<ReviewTranslationFeedbackResponse?>?
}
