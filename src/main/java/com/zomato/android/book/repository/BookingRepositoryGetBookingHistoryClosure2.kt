/*
 * Loads one user's booking history and wraps it in a Resource. It builds its version map from the
 * request itself and runs the returned Retrofit Call with execute(), which blocks the calling
 * thread until the reply arrives. A 2xx reply with a body is cast to BookingHistoryResponse and
 * returned as success, other replies give Resource.error, and any Exception gives null.
 */
package com.zomato.android.book.repository

import app.booking.common.CommonLib
import app.booking.repository.BookingRepository
import app.booking.request.BookingHistoryRequest
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class BookingRepositoryGetBookingHistoryClosure2(
    val repository: BookingRepository,
    val getBookingHistoryRequest: BookingHistoryRequest
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        return try {
            val userId = getBookingHistoryRequest.userId
            val versionMap = CommonLib.getVersionMap(getBookingHistoryRequest)
            // A null userId is sent as an empty string.
            val response: Response<*> = repository.bookingApiService.getBookingHistory(userId.orEmpty(), versionMap).execute()
            if (response.isSuccessful() && response.body() != null) {
                // Built but never logged.
                val successMessage = "Response received successfully from API ! = $response.body()"
                val orderHistoryResponse: BookingHistoryResponse =
                    response.body() as BookingHistoryResponse
                Resource.success(orderHistoryResponse)
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
