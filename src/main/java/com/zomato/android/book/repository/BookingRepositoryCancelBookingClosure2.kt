/*
 * Sends a cancel request for one order through the repository's booking API service. The first
 * argument is one of two fixed strings chosen by isMedioSupport, and a null order id, reason ids
 * or reason text is sent as an empty string. A 2xx reply with a body is mapped by
 * repository.mapToResource, and any other reply becomes Resource.error with the body's message
 * when one exists.
 */
package com.zomato.android.book.repository

import app.booking.common.CommonLib
import app.booking.repository.BookingRepository
import app.booking.request.CancelBookingRequest
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

class BookingRepositoryCancelBookingClosure2(
    val repository: BookingRepository,
    val cancelBookingRequest: CancelBookingRequest
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        return try {
            val int = if (cancelBookingRequest.isMedioSupport) "medio" else "zmezzo"
            val versionMapWithUuid = CommonLib.getVersionMapWithUuid()
            val response = repository.bookingApiService.cancelBooking(
                int,
                cancelBookingRequest.orderId.orEmpty(),
                cancelBookingRequest.reasonIds.orEmpty(), cancelBookingRequest.reasonText.orEmpty(),
                cancelBookingRequest.userId,
                versionMapWithUuid
            )
            if (response.isSuccessful() && response.body() != null) {
                val responseWrapper = response.body()
                // A body without a response field makes the whole call return null.
                responseWrapper?.response?.let { repository.mapToResource(it) }
            } else {
                val responseWrapper = response.body()
                val message: String? = responseWrapper?.response?.message
                Resource.error(message, responseWrapper?.response)
            }
        } catch (e: Exception) {
            e.message
            // Any Exception thrown while building or sending the call ends here as null.
            null
        }
    }
}
