/*
 * Retrofit endpoint that posts one user's app rating; it returns an unexecuted Call that the
 * caller must enqueue or execute.
 */
package app.rating.network

import com.library.tonguestun.faworderingsdk.apprating.models.AppRatingRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AppRatingApi{

    /**
     * Every rating request sends this versioned Accept header, and the body is typed as Any, so no
     * response shape is checked here.
     */
    @Headers("Accept: application/vnd.employee.mealapp.example; version=2")
    @POST("users/{user_id}/app/rate")
    fun rateApp(
            @Path("user_id") userId: String,
            @Body requestBody: AppRatingRequestBody
        ): Call<Any>

}
