package app.evdavan.network

import ba.Call
import ba.f0.Field
import ba.f0.FormUrlEncoded
import ba.f0.GET
import ba.f0.POST
import ba.f0.Path
import ba.f0.QueryMap
import ba.f0.Query
import okhttp3.ResponseBody

interface EvdaVanApi {
    /**
     * Image sizes are sent in pixels so the server can size full-width and half-width images for
     * this screen.
     */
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
     * Reports a merchant action on the review as a form-encoded field; the raw body is returned
     * unparsed.
     */
    @POST("editorial_review_merchant/{res_id}")
    @FormUrlEncoded
    fun reportMerchantAction(
        @Path("res_id") resId: Int,
        @Field("action") action: Int,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<ResponseBody>
}
