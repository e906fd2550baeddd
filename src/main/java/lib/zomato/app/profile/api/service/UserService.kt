package lib.zomato.app.profile.api.service

import com.application.zomato.data.User
import notification.count.UnreadCountResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's user endpoints: a user's details (the same request as the cached user details URL)
 * and the unread notification count.
 */
interface UserService {

    @GET("notifications/unread_count.json")
    fun getUnreadCount(@QueryMap versionMap: Map<String, String>): Call<UnreadCountResponse>

    @GET("userdetails.json/{user_id}?type=info")
    fun getUserDetails(
        @Path("user_id") userId: Int,
        @Query("browser_id") browserId: Int,
        @QueryMap versionMap: Map<String, String>
    ): Call<User>

    @GET("userdetails.json/{user_id}?type=info")
    suspend fun getUserSuspend(
        @Path("user_id") userId: Int,
        @QueryMap versionMap: Map<String, String>
    ): Response<User>
}
