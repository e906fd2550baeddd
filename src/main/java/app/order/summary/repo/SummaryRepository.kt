/*
 * Contract for loading one order's detail: fetchData starts a load, and its result and overlay
 * state are published on the two LiveData streams.
 */
package app.order.summary.repo

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.summary.data.GenericOrderDetailResponse
import com.zomato.ui.android.overlay.NitroOverlayData

interface SummaryRepository {

    fun fetchData()

    fun getResourceLiveData(): LiveData<Resource<GenericOrderDetailResponse>>

    fun getOverlayLiveData(): LiveData<NitroOverlayData>

}
