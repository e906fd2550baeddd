/*
 * Defines the scheduling selector contract: LiveData for overlay, loading, error and response
 * state, a request method for timings, and lookups of the cached response and of slot ids.
 */
package ordering.scheduling.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.zomato.ui.android.overlay.NitroOverlayData

interface SchedulingSelectorViewModel {

    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>

    fun getLoadingLiveData(): MutableLiveData<Boolean>

    fun getSchedulingTimeResponseData(): SchedulingTimeResponseData?

    fun getErrorLiveData(): MutableLiveData<Boolean>

    fun saveSelectedSlot(restaurantId: String?, resId: String?, deliveryStartTimeMap: HashMap<String, String>?)

    /**
     * The slot id is found by the day index first, then by the slot index within that day.
     */
    fun getSlotId(selectedDay: Int, slotType: Int): String?

    fun getResponseLiveData(): MediatorLiveData<ResponseData>

}
