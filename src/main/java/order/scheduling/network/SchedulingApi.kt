package order.scheduling.network

import ba.d
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import ba.f0.o
import ba.f0.y
import java.util.HashMap

interface SchedulingApi {
    /**
     * The full URL and the JSON body are supplied by the caller on every request.
     */
    @o
    fun fetchSchedulingTimings(
        @y url: String,
        @ba.f0.a body: HashMap<String, Any?>
    ): d<SchedulingTimeResponseData>
}
