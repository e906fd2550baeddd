/*
 * Converts API results whose type extends ApiResponse2 into Resource values: success when the body
 * reports isSuccess, otherwise an error carrying the body's message and the body itself.
 */
package app.booking.repository

import app.booking.request.ApiResponse2
import com.zomato.commons.network.Resource
import retrofit2.Response

open class ResourceMapper {
    fun <T : ApiResponse2> mapResponse(response: Response<T>): Resource<T> {
        val responseBody = response.body()
        // A missing body, as Retrofit gives for a non-2xx reply, also yields an error, with null
        // message and null data.
        return if (responseBody != null && responseBody.isSuccess) {
            val logMessage = "Response received successfully from API ! = $responseBody"
            Resource.success(responseBody)
        } else {
            Resource.error(responseBody?.message, responseBody)
        }
    }

    fun <T : ApiResponse2> mapToResource(data: T): Resource<T> {
        return if (data.isSuccess) {
            val logMessage = "Response received successfully from API ! = $data"
            Resource.success(data)
        } else {
            Resource.error(data.message, data)
        }
    }
}
