/*
 * Retrofit declaration that POSTs a body map to a full URL given on each call and parses the reply
 * as SchedulingTimeResponseData.
 */
package order.scheduling.network

import retrofit2.Call
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface SchedulingApi {
    @POST
    fun fetchSchedulingTimings(
        @Url url: String,
        @retrofit2.http.Body body: HashMap<String, Any?>
    ): Call<SchedulingTimeResponseData>
}
