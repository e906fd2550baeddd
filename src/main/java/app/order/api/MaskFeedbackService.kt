/*
 * Retrofit POSTs an IdTextData to orders/add_feedback; returning Response lets callers read HTTP
 * error statuses instead of catching them.
 */
package app.order.api

import app.order.model.IdTextData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MaskFeedbackService {

    @Headers("Accept: application/vnd.employee.orderservice.example; version=6")
    @POST("orders/add_feedback")
    suspend fun addFeedback(@Body feedback: IdTextData): Response<Any>
}
