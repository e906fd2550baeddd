/*
 * Contract for starting a gifting fetch and exposing its outcome as loading, success or error
 * resources in LiveData.
 */
package app.gifting.ui

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.zomato.commons.network.Resource

interface GiftingRepository {
    fun fetchGifting(data: GiftingContextualParamsData?)
    fun getResponseLiveData(): MutableLiveData<Resource<GiftingPageFetchResponse>>
}
