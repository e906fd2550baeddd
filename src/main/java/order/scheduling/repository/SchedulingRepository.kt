/*
 * Contract for fetching scheduling timings: callers trigger requestTimings and read the outcome
 * from getTimingsLiveData, not from a return value.
 */
package order.scheduling.repository

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.zomato.commons.network.Resource
import java.util.HashMap

interface SchedulingRepository {
    fun getTimingsLiveData(): LiveData<Resource<SchedulingTimeResponseData>>
    fun requestTimings(trackingInfo: String?, postBodyString:String?, deeplinkParams:HashMap<String, String>?)
}
