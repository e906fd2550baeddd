/*
 * Declares the Retrofit call that posts the chosen contact, address and message as form fields to
 * order/gift.
 */
package app.gifting.ui

import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftingApi {

    @POST("order/gift")
    @FormUrlEncoded
    fun submitGift(
        @Field("contact_id") contactId: String?,
        @Field("address_id") addressId: String?,
        @Field("message_id") messageId: String?,
        @Field("message_text") messageText: String?
    ): Call<GiftingPageFetchResponse.Container>
}
