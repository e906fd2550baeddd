/*
 * Sends a booking modification through the repository's booking API service and turns the HTTP
 * response into a Resource. The class is a suspend function value, so callers invoke it directly;
 * the scope argument is unused.
 */
package com.zomato.android.book.repository

import app.booking.common.CommonLib
import app.booking.repository.BookingRepository
import app.booking.request.ModifyBookingRequest
import com.zomato.android.book.models.AddBookingResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

class BookingRepositoryModifyBookingClosure2(
    private val repository: BookingRepository,
    private val modifyBookingRequest: ModifyBookingRequest
) : suspend (CoroutineScope) -> Resource<AddBookingResponse>? {

    // Any failure, including an unset orderId, results in null.
    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(scope: CoroutineScope): Resource<AddBookingResponse>? {
        try {
            // The type argument is zmezzo unless medioSupport is true, in which case it becomes
            // medio.
            var type = "zmezzo"
            if (modifyBookingRequest.medioSupport) {
                type = "medio"
            }

            val r = modifyBookingRequest
            // Null strings are sent as empty strings and null dining options as an empty list.
            val result = repository.bookingApiService.modifyBooking(
                type, r.orderId.orEmpty(), r.resId.orEmpty(), r.partySize.orEmpty(), r.time.orEmpty(),
                r.date.orEmpty(), r.notes.orEmpty(), r.birthday, r.anniversary, r.firstName.orEmpty(),
                r.lastName.orEmpty(), r.isdCode.orEmpty(), r.countryId, r.firstTime, r.sessionId.orEmpty(),
                r.reqParams.orEmpty(), r.email.orEmpty(), r.phone.orEmpty(), r.dealId.orEmpty(),
                r.mappingName.orEmpty(), r.mappingOptionValue.orEmpty(), r.sourceId,
                r.diningOptions ?: emptyList(), r.userId,
                CommonLib.getVersionMapWithUuid())
            if (result.isSuccessful && result.body() != null) {
                val modifyBookingResponse: AddBookingResponse.AddBookingContainer = result.body()!!
                // A null response field throws here, which the catch turns into a null result.
                return repository.mapToResource(modifyBookingResponse.response!!)
            }

            // For an unsuccessful call or an empty body, the error carries the body's message and
            // response when present.
            return Resource.error(
                    (result.body() as AddBookingResponse.AddBookingContainer?)?.response?.message,
                    (result.body() as AddBookingResponse.AddBookingContainer?)?.response)
        } catch (e: Exception) {
            e.message
        }
        // Reached only after a caught exception, since every path in the try returns.
        return null
    }
}
