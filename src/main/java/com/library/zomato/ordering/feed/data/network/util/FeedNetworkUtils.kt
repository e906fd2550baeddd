/*
 * Wraps a suspending Retrofit call so callers get a Resource instead of exceptions; anything
 * thrown, during the call or while reading the response, is logged and becomes an error.
 */
package com.library.zomato.ordering.feed.data.network.util

import retrofit2.Response
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource

suspend fun <T> safeApiCall(block: suspend () -> Response<out T>): Resource<T> {
    val response = try {
        block()
    } catch (e: Exception) {
        ZCrashLogger.logException(e)

        return Resource.error()
    }

    return try {
        // Success needs both a non-null body and a successful status, so a successful response
        // with an empty body still yields an error.
        response.body()?.let {
            if (response.isSuccessful) Resource.success(it) else Resource.error()
        } ?: Resource.error()
    } catch (e: Exception) {
        ZCrashLogger.logException(e)

        Resource.error()
    }
}
