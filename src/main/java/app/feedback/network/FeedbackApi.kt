/*
 * Declares the two Retrofit calls behind post-order feedback: loading the feedback page from form
 * fields, and posting the collected answers as a request body.
 */
package app.feedback.network

import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackApi {

    @FormUrlEncoded
    @POST("order/add_feedback_page?")
    fun fetchFeedbackPage(@FieldMap params: Map<String, String>): Call<FeedbackResponse>

    /**
     * FeedbackViewModel fills this map with a single "items" entry that holds the built bodies.
     */
    @POST("postorderfeedback")
    fun submitFeedback(
        @Body items: HashMap<String, Any>,
    ): Call<SubmitFeedbackResponse>
}
