/*
 * Retrofit endpoints for support, with paths relative to the client's base URL. Each endpoint
 * sends an Accept header with a vendor media type: topics ask for version 2 and contact requests
 * for version 1.
 */
package app.support.service

import app.support.model.SupportTopicsResponse
import com.library.tonguestun.faworderingsdk.support.api.models.ContactSupportRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface SupportService {

    @GET("app_tags/support")
    @Headers("Accept: application/vnd.employee.sdkvendor.example; version=2")
    fun getSupportTopics(): Call<SupportTopicsResponse>

    @POST("help/contact.json")
    @Headers("Accept: application/vnd.employee.sdkvendor.example; version=1")
    fun postContactRequest(@Body body: ContactSupportRequestBody): Call<DataMessageResponse>
}
