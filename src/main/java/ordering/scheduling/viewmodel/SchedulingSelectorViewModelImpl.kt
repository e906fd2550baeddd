/*
 * Implements the scheduling selector ViewModel on top of a SchedulingRepository. In init, a
 * MediatorLiveData subscribes to the repository's timings LiveData through ResourceObserver. That
 * observer turns each Resource into overlay, error and response values by the ordinal of its
 * status, and caches the parsed response. saveSelectedSlot only starts a repository request, and
 * its result comes back through that observer. getSlotId reads the repository's current value
 * directly and does not use the cache.
 */
package ordering.scheduling.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.library.zomato.ordering.orderscheduling.viewmodel.OrderSchedulingSelectorViewModelImplSpecialInlinedApplyLambda1x1
import com.zomato.commons.network.Resource
import com.zomato.ui.android.R
import com.zomato.ui.android.overlay.NitroOverlayData
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import app.uikit.TrackingHelper
import app.tracking.trackClick
import f.b.b.a.tracking.TrackingHolder
import order.scheduling.repository.SchedulingRepository
import unnamed.NcvClickListener

class SchedulingSelectorViewModelImpl(private val repository: SchedulingRepository) : ViewModel(), SchedulingSelectorViewModel {

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val errorLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Cached response, written only in the ordinal 0 branch; it becomes null if that Resource's
     * data is not a SchedulingTimeResponseData.
     */
    private var schedulingTimeResponse: SchedulingTimeResponseData? = null
    private val responseLiveData: MediatorLiveData<ResponseData>

    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData> = overlayLiveData

    override fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    override fun getSchedulingTimeResponseData(): SchedulingTimeResponseData? = schedulingTimeResponse

    override fun getErrorLiveData(): MutableLiveData<Boolean> = errorLiveData

    init {
        responseLiveData = MediatorLiveData()
        // MediatorLiveData observes its sources only while it is active, so ResourceObserver runs
        // only while something observes getResponseLiveData.
        responseLiveData.addSource(repository.getTimingsLiveData(), ResourceObserver(responseLiveData))
    }

    override fun saveSelectedSlot(restaurantId: String?, resId: String?, deliveryStartTimeMap: HashMap<String, String>?) {
        // Nothing is returned here; the outcome arrives later through ResourceObserver.
        repository.requestTimings(restaurantId, resId, deliveryStartTimeMap)
    }

    override fun getResponseLiveData() = responseLiveData

    /**
     * Indexes are bounds-checked with getOrNull, so with selectedDay 1 and slotType 0 the result
     * is items[1].data[0].slotId, and any missing level or out-of-range index gives null.
     */
    override fun getSlotId(selectedDay: Int, slotType: Int): String? {
        return (repository.getTimingsLiveData().value as? Resource<*>)
                ?.data
                ?.let {
                    it as? SchedulingTimeResponseData
                }
                ?.responseData
                ?.items
                ?.getOrNull(selectedDay)
                ?.data
                ?.getOrNull(slotType)
                ?.slotId
    }

    /**
     * Declared inner so it can write the enclosing ViewModel's LiveData fields and cached
     * response.
     */
    inner class ResourceObserver(private val responseSource: MediatorLiveData<ResponseData>) : Observer<Resource<*>> {
        val viewModel: SchedulingSelectorViewModelImpl get() = this@SchedulingSelectorViewModelImpl

        override fun onChanged(it: Resource<*>) {
            // branches on the ordinal of the resource's status
            when (it.status.ordinal) {
                // The response is published and the overlay and error are cleared first; the
                // empty-slots check below may then replace the overlay within the same call.
                0 -> {
                    schedulingTimeResponse = it.data as? SchedulingTimeResponseData
                    responseSource.value = schedulingTimeResponse?.responseData
                    overlayLiveData.value = NitroOverlayData().apply {
                        overlayType = 0
                    }
                    errorLiveData.value = false

                    val slots = schedulingTimeResponse?.responseData?.items
                    // A null or empty item list counts as no slots: a tracking call runs and a
                    // no-content overlay replaces the one set just above.
                    if (slots.isNullOrEmpty()) {
                        // The data is passed as a TrackingHolder only if it is one, otherwise
                        // null.
                        TrackingHelper.instance.trackClick(
                                it.data as? TrackingHolder)

                        val message = (it.data as? SchedulingTimeResponseData)?.message
                        val noContent = NitroOverlayData()
                        noContent.noContentViewData.sortOrder = 2
                        val noContentViewData = noContent.noContentViewData
                        // The server message is used when present, otherwise the no-slots string
                        // resource.
                        noContentViewData.message = (
                                message ?: ResourceHelper.getString(R.string.no_os_slots_available)
                        )
                        noContent.overlayType = 1
                        noContent.sizeType = 3
                        overlayLiveData.value = noContent
                    }
                }
                // The ordinal 2 branch sets the error flag but leaves responseLiveData and the
                // cached response unchanged.
                2 -> {
                    overlayLiveData.value = NitroOverlayData().apply {
                        overlayType = 0
                    }
                    errorLiveData.value = true
                }
                // The ordinal 1 branch shows an overlay with a refresh listener; connectivity
                // picks ncvType 1 with listener code 0, or ncvType 0 with code 1 when offline.
                1 -> {
                    val refreshListener = OrderSchedulingSelectorViewModelImplSpecialInlinedApplyLambda1x1(this)
                    val overlayData = NitroOverlayData().apply {
                        if (NetworkUtils.isNetworkAvailable()) {
                            ncvType = 1
                            ncvRefreshClickListener = NcvClickListener(
                                    0, refreshListener
                            )
                        } else {
                            ncvType = 0
                            ncvRefreshClickListener = NcvClickListener(
                                    1, refreshListener
                            )
                        }
                        sizeType = 3
                        overlayType = 1
                    }
                    overlayLiveData.value = overlayData
                    errorLiveData.value = false
                }
                else -> {
                }
            }
        }
    }

    /**
     * Whatever modelClass is requested, it builds a SchedulingSelectorViewModelImpl over the given
     * repository and casts it unchecked, so it suits only this ViewModel type.
     */
    class ViewModelFactory(private val repository: SchedulingRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SchedulingSelectorViewModelImpl(repository) as T
    }
}
