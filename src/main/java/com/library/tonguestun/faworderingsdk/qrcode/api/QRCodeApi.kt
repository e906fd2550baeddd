package com.library.tonguestun.faworderingsdk.qrcode.api

import com.library.tonguestun.faworderingsdk.qrcode.api.models.ReferFriendsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The refer-friends page: the user's QR code, app link and share text.
 */
interface QRCodeApi {

    @GET("refer_friends")
    @Headers("Accept: application/vnd.employee.mealapp.example; version=5")
    fun fetchReferFriends(@Query("user_id") userId: String): Call<ReferFriendsResponse>
}
