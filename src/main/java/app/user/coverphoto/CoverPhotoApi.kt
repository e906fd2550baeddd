/*
 * Retrofit endpoints for reading the user's cover photos and choosing one; each returns an
 * unexecuted Call that the caller must enqueue.
 */
package app.user.coverphoto

import app.cover.model.response.CoverPhotoSetResponse
import app.cover.model.response.CoverPhotosResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CoverPhotoApi {
    @GET("user_cover_photo/get")
    fun getCoverPhoto(): Call<CoverPhotosResponse>

    /**
     * Sends the chosen id as the form field ucp_id in a URL-encoded POST body.
     */
    @FormUrlEncoded
    @POST("user_cover_photo/set")
    fun setCoverPhoto(@Field("ucp_id") id: String): Call<CoverPhotoSetResponse>
}
