/*
 * Fetches the booking configuration for one resId and wraps it in a Resource. A 2xx reply with a
 * body is cast to ConfigResponse and returned as Resource.success. Any other reply gives
 * Resource.error with no arguments, and any Exception gives null.
 */
package com.zomato.android.book.repository

import app.booking.common.CommonLib
import app.booking.repository.BookingRepository
import com.zomato.android.book.models.ConfigResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class BookingRepositoryGetBookingConfigClosure2(
    val repository: BookingRepository,
    val resId: String
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        return try {
            val versionMapWithUuid = CommonLib.getVersionMapWithUuid()
            val response: Response<*> = repository.bookingApiService.getConfig(resId, versionMapWithUuid)
            if (response.isSuccessful() && response.body() != null) {
                // Built but never logged.
                val successMessage = "Response received successfully from API ! = $response.body()"
                // A body of any other type throws ClassCastException here, which the catch below
                // turns into null.
                val config =
                    response.body() as ConfigResponse
                Resource.success(config)
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
