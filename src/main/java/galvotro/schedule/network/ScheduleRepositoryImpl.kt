/*
 * Turns ScheduleFetcher callbacks into Resource values on one LiveData that is created once and
 * reused across refreshes. setValue is used, so refresh and the callbacks must run on the main
 * thread.
 */
package galvotro.schedule.network

import androidx.lifecycle.MutableLiveData
import app.network.Callback
import com.zomato.commons.network.Resource
import galvotro.schedule.data.ZLScheduleResponse

class ScheduleRepositoryImpl(
    private val dataFetcher: ScheduleFetcher,
    private val eventId : Int,
    private val tab: String?
    ) : ScheduleRepository {

    private val scheduleLiveData = MutableLiveData<Resource<ZLScheduleResponse>>()

    override fun getScheduleLiveData(): MutableLiveData<Resource<ZLScheduleResponse>> {
        return scheduleLiveData
    }

    override fun refresh() {
        dataFetcher.fetchSchedule(object : Callback<ZLScheduleResponse> {
            override fun onSuccess(response: ZLScheduleResponse) {
                scheduleLiveData.value = Resource.success(response)
            }

            override fun onFailure(e: Throwable?) {
                scheduleLiveData.value = Resource.error()
            }
        }, eventId, tab)

        // Loading is set after the fetch starts; a fetcher that called back synchronously would
        // have its result overwritten here.
        scheduleLiveData.value = Resource.loading()
    }
}
