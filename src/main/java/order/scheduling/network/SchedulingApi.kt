package order.scheduling.network

import retrofit2.Call as d
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import retrofit2.http.POST as o
import retrofit2.http.Url as y
import java.util.HashMap

interface SchedulingApi {
    /**
     * The full URL and the JSON body are supplied by the caller on every request.
     */
    @o
    fun fetchSchedulingTimings(
        @y url: String,
        @retrofit2.http.Body body: HashMap<String, Any?>
    ): d<SchedulingTimeResponseData>
}
