/*
 * Asks the booking API service whether a booking is possible for the request's resId, party size,
 * date and time. It leaves status and body handling to repository.mapResponse. All form fields
 * come from the stored CheckAvailabilityRequest, and the eighth argument is always empty text. Any
 * Exception thrown while building the call, sending it or mapping the reply becomes null.
 */
package com.zomato.android.book.repository

import app.booking.common.CommonLib
import app.booking.repository.BookingRepository
import app.booking.request.CheckAvailabilityRequest
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

class BookingRepositoryCheckAvailabilityClosure2(
    val repository: BookingRepository,
    val checkAvailabilityRequest: CheckAvailabilityRequest
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        return try {
            val versionMapWithUuid = CommonLib.getVersionMapWithUuid()
            // Each form field goes to the API field of its name; the session is the time value,
            // and unset fields are sent as empty text.
            val response = repository.bookingApiService.checkAvailability(
                checkAvailabilityRequest.resId,
                checkAvailabilityRequest.partySize,
                checkAvailabilityRequest.time,
                checkAvailabilityRequest.date,
                checkAvailabilityRequest.timeValue,
                checkAvailabilityRequest.mappingName ?: "",
                checkAvailabilityRequest.mappingOptionValue ?: "",
                "",
                checkAvailabilityRequest.orderId ?: "",
                checkAvailabilityRequest.previousSearchId ?: "",
                versionMapWithUuid
            )
            // The raw response is passed on without checking status or body, so mapResponse
            // decides how error replies are reported.
            repository.mapResponse(response)
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
