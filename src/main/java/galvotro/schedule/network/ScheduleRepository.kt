/*
 * Exposes schedule results as LiveData; refresh starts a load that updates it.
 */
package galvotro.schedule.network

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import galvotro.schedule.data.ZLScheduleResponse

interface ScheduleRepository {
    fun getScheduleLiveData(): MutableLiveData<Resource<ZLScheduleResponse>>
    fun refresh()
}
