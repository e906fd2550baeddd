package app.booking.repository

import app.booking.request.BookingResponse
import com.zomato.commons.network.Resource
import retrofit2.Response

open class ResourceMapper {
    /**
     * Success needs both a non-null body and isSuccess(); an HTTP error with no body yields an
     * error with a null message and null data.
     */
    fun mapResponse(response: Response<BookingResponse>): Resource<BookingResponse> {
        val responseBody = response.body()
        return if (responseBody != null && responseBody.isSuccess) {
            // Built but never logged, so it has no effect.
            val logMessage = "Response received successfully from API ! = $responseBody"
            Resource.success(responseBody)
        } else {
            Resource.error(responseBody?.message, responseBody)
        }
    }

    /**
     * Same rule as mapResponse for a body already in hand; the failed body is kept as the error
     * payload.
     */
    fun mapToResource(data: BookingResponse): Resource<BookingResponse> {
        return if (data.isSuccess) {
            val logMessage = "Response received successfully from API ! = $data"
            Resource.success(data)
        } else {
            Resource.error(data.message, data)
        }
    }
}
