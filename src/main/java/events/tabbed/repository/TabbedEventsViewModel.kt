/*
 * Loads pages of tabbed events for the current city and location and publishes them through
 * resourceLiveData as loading, success or error resources. loadEvents blocks overlapping requests,
 * then sends the date range in seconds along with the held page's callback data. On success it
 * posts an EventCtlResponse built from the held data and the new page. refresh resets the data and
 * starts again, and canLoadMore reads the hasMore flag.
 */
package events.tabbed.repository

import retrofit2.Call
import retrofit2.Response
import app.location.core.LocationController
import app.net.livedata.BaseApiCallback
import app.config.token.NetworkUtils
import app.search.dates.model.CtlId
import app.search.dates.model.DateSelection
import app.search.dates.model.EventCtlResponse
import app.tracking2.TrackingHelper
import app.utils.CollectionUtils
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import events.tabbed.network.TabbedEventsApi
import events.tabbed.network.TabbedEventsResponse
import androidx.lifecycle.MutableLiveData
import java.util.Date

class TabbedEventsViewModel {
    /**
     * Last request built; loadEvents checks it, so a call that was created but not yet executed
     * stops another load.
     */
    var call: Call<TabbedEventsResponse>? = null
    /**
     * True from the start of a request until its callback runs; any loadEvents call in between
     * returns without doing anything.
     */
    var loading: Boolean = false
    val resourceLiveData: MutableLiveData<Resource<EventCtlResponse?>?> = MutableLiveData()
    var dateRange: DateSelection = DateSelection(Date())
    var entityInfo: CtlId? = null

    /**
     * Reads the data of the current resource; postValue updates it only later on the main thread,
     * so right after a post this still returns the older value.
     */
    val eventsData: EventCtlResponse?
        get() {
            return resourceLiveData.getValue()?.data
        }

    /**
     * Dates go out as whole seconds by integer division, so a time of 90,500 ms becomes 90; a null
     * endDate falls back to startDate, which makes both bounds equal.
     */
    fun loadEvents() {
        // A previous request has not been executed yet
        call?.takeIf { !it.isExecuted }?.run {
            return
        }

        if (loading) {
            return
        }
        loading = true

        // Posts loading with the data already held, so observers can keep showing it during the
        // request.
        resourceLiveData.postValue(Resource.loading(eventsData))
        eventsData?.let { it.eventData?.size }

        // Dates are sent in seconds
        val fetchEventsCall = RetrofitHelper.createService(TabbedEventsApi::class.java).fetchEvents(
            LocationController.getCityId(),
            dateRange.startDate.time / 1000,
            (dateRange.endDate ?: dateRange.startDate).time / 1000,
            entityInfo?.ctlId,
            LocationController.getEntityId().toString(),
            LocationController.getEntityType(),
            eventsData?.callbackData?.toString(),
            LocationController.getLatitude(),
            LocationController.getLongitude(),
            (NetworkUtils.getVersionMap() as HashMap<String, String>).apply {
                // Adds the ctl item size to the NetworkUtils version map, which is sent as extra
                // query parameters.
                val ctlItemWidth = CtlViewHolder.ctlItemWidth
                val ctlItemHeight = CtlViewHolder.ctlItemHeight
                this["ctl_width"] = ctlItemWidth.toString()
                this["ctl_height"] = ctlItemHeight.toString()
            }
        )
        call = fetchEventsCall
        call?.enqueue(object : BaseApiCallback<TabbedEventsResponse>() {

            override fun onFailureImpl(
                call: Call<TabbedEventsResponse>, throwable: Throwable?
            ) {
                // Clearing loading in both callbacks lets the next loadEvents call through after
                // any outcome.
                loading = false
                resourceLiveData.postValue(Resource.error("", eventsData))
            }

            override fun onResponseImpl(
                call: Call<TabbedEventsResponse>?,
                _response: Response<TabbedEventsResponse>?
            ) {
                loading = false
                (_response?.takeIf { it.isSuccessful })?.apply {
                    // Passes the held data together with the new page to EventCtlResponse; once
                    // posted, that object's callbackData is what the next loadEvents sends.
                    resourceLiveData.postValue(
                        Resource.success(EventCtlResponse(eventsData, body()?.data))
                    )
                    // After the success is posted, each event with non-empty adsMetaDeta triggers
                    // a tracking call tagged "serve".
                    body()?.data?.eventData?.forEach { eventData ->
                        eventData.adsMetaDeta?.let { adsMetaData ->
                            if (!CollectionUtils.isNullOrEmpty(adsMetaData))
                                TrackingHelper.sendJadTracking(adsMetaData, "serve")
                        }
                    }
                }
                    ?: run {
                        // A null or unsuccessful response posts an error but keeps the held data.
                        resourceLiveData.postValue(Resource.error("", eventsData))
                    }
            }
        })
    }

    /** True once the last load has succeeded. */
    val isSuccess: Boolean
        get() = resourceLiveData.value?.status == Resource.Status.SUCCESS

    /**
     * False when no data is loaded yet or when hasMore is anything but 1.
     */
    fun canLoadMore(): Boolean {
        return eventsData?.hasMore == 1
    }

    fun refresh() {
        // setValue, unlike postValue, updates at once, so loadEvents reads this new response and
        // its callbackData instead of the old page's; it must run on the main thread.
        resourceLiveData.value = Resource.success(EventCtlResponse())
        loadEvents()
    }
}
