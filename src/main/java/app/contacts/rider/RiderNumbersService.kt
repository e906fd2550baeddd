/*
 * A Retrofit service with one suspending GET to order/rider_numbers, returning the raw Response,
 * whose body may be null.
 */
package app.contacts.rider

import com.library.zomato.calleridprovider.api.RiderNumbersResponse
import retrofit2.Response
import retrofit2.http.GET

interface RiderNumbersService {
    @GET("order/rider_numbers")
    suspend fun fetchRiderNumbers(): Response<RiderNumbersResponse?>
}
