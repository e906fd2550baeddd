/*
 * Sends an add-booking request through the repository's booking API service and turns the reply
 * into a Resource, or into null. The class is itself a suspend function of a CoroutineScope, and
 * invoke never reads that argument. Each invoke builds the call from the stored BookingRequest. A
 * reply with a 2xx status and a body goes through repository.mapToResource, any other reply
 * becomes Resource.error, and any thrown Exception yields null.
 */
package com.zomato.android.book.repository

import app.booking.common.CommonLib
import app.booking.repository.BookingRepository
import app.booking.request.BookingRequest
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

class BookingRepositoryAddBookingClosure2(
    val repository: BookingRepository,
    val addBookingRequest: BookingRequest
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        return try {
            // The first argument is always one of these two fixed strings, and only isEnabled
            // picks between them.
            val int = if (addBookingRequest.isEnabled) "medio" else "zmezzo"
            val versionMapWithUuid = CommonLib.getVersionMapWithUuid()
            // Arguments are positional, so their order must match the service method's parameters;
            // nullable text fields are sent as empty strings.
            val response =
                repository.bookingApiService.addBooking(
                    int,
                    addBookingRequest.title.orEmpty(),
                    addBookingRequest.date.orEmpty(), addBookingRequest.time.orEmpty(), addBookingRequest.guests.orEmpty(),
                    addBookingRequest.venue.orEmpty(), addBookingRequest.adultCount,
                    addBookingRequest.childCount, addBookingRequest.notes.orEmpty(),
                    addBookingRequest.phone.orEmpty(),
                    addBookingRequest.code.orEmpty(), addBookingRequest.pageIndex, addBookingRequest.pageSize,
                    addBookingRequest.region.orEmpty(),
                    addBookingRequest.city.orEmpty(), addBookingRequest.email, addBookingRequest.firstName.orEmpty(),
                    addBookingRequest.lastName.orEmpty(),
                    addBookingRequest.address.orEmpty(), addBookingRequest.landmark.orEmpty(),
                    addBookingRequest.priority,
                    addBookingRequest.selectedPrefs,
                    addBookingRequest.userId, addBookingRequest.token.orEmpty(),
                    versionMapWithUuid
                )


            if (response.isSuccessful() && response.body() != null) {

                val responseBaseResponse = response.body()
                // If the body's response field is null, let is skipped and the call returns null
                // rather than an error Resource.
                responseBaseResponse?.response?.let { repository.mapToResource(it) }
            } else {

                val responseBaseResponse = response.body()
                val message: String? = responseBaseResponse?.response?.message
                Resource.error(message, responseBaseResponse?.response)
            }

        } catch (e: Exception) {
            e.message
            null
        }
    }
}
