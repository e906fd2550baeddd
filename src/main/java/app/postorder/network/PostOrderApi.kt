/*
 * Declares the form-encoded POST that modifies the order identified by tab_id using the given
 * method, leaving a null instructions or reason_id out of the body.
 */
package app.postorder.network

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.library.zomato.ordering.postorder.data.PostOrderBaseResponse

interface PostOrderApi {

    @POST("order/modify_order")
    @FormUrlEncoded
    fun modifyOrder(@Field("tab_id") tabId: String, @Field("method") method: String,
                    @Field("instructions") instructions: String?,
                    @Field("reason_id") reasonId: Int?): Call<PostOrderBaseResponse>
}
