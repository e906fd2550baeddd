/*
 * Retrofit declarations for two calls that put a restaurant id in the path: a GET for the
 * editorial review, sent with image size hints, and a form-encoded POST that reports a merchant
 * action. Both merge the entries of a query map into the URL query string.
 */
package app.evdavan.network

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Query
import okhttp3.ResponseBody

interface EvdaVanApi {
    @GET("editorial_review/{res_id}")
    fun fetchEvdaVan(
        @Path("res_id") resId: Int,
        @Query("width_full") widthFull : Int,
        @Query("height_full") heightFull : Int,
        @Query("width_half") widthHalf : Int,
        @Query("height_half") heightHalf : Int,
        @Query("product_image_height") productImageHeight: Float,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<EvdaVanResponse>

    /**
     * The action travels in the form body while the query map entries stay on the URL, and the
     * reply comes back as an unparsed body.
     */
    @POST("editorial_review_merchant/{res_id}")
    @FormUrlEncoded
    fun reportMerchantAction(
        @Path("res_id") resId: Int,
        @Field("action") action: Int,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<ResponseBody>
}
