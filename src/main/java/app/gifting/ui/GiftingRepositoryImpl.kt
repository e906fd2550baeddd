/*
 * Submits gifting details through GiftingApi and reports the outcome through one shared LiveData.
 * The LiveData is set to loading first, then to success with the page response or to error. Each
 * fetch cancels any earlier pending call before starting its own. Callers observe
 * getResponseLiveData and then call fetchGifting.
 */
package app.gifting.ui

import androidx.lifecycle.MutableLiveData
import app.network.BaseApiCallback
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class GiftingRepositoryImpl(private val api: GiftingApi) : GiftingRepository {
    /**
     * Holds the latest request so the next fetch can cancel it.
     */
    private var pendingCall: Call<GiftingPageFetchResponse.Container>? = null
    private val liveData: MutableLiveData<Resource<GiftingPageFetchResponse>> = MutableLiveData()

    override fun getResponseLiveData(): MutableLiveData<Resource<GiftingPageFetchResponse>> {
        return liveData
    }

    override fun fetchGifting(data: GiftingContextualParamsData?) {
        // Assigning value directly requires this method to be called on the main thread.
        liveData.value = Resource.loading()

        // An unfinished earlier call is cancelled before the new call replaces it here.
        pendingCall?.cancel()
        pendingCall = api.submitGift(
            contactId = data?.contactId,
            addressId = data?.addressId,
            messageId = data?.messageId,
            messageText = data?.messageText
        )
        pendingCall?.enqueue(object : BaseApiCallback<GiftingPageFetchResponse.Container>() {
            override fun onFailureImpl(
                call: Call<GiftingPageFetchResponse.Container>,
                t: Throwable
            ) {
                liveData.value = Resource.error()
            }

            override fun onResponseImpl(
                call: Call<GiftingPageFetchResponse.Container>,
                response: Response<GiftingPageFetchResponse.Container>?
            ) {
                // A missing body or a missing inner response is reported as an error, the same as
                // a network failure.
                val giftingResponse = response?.body()?.response
                if (giftingResponse != null) {
                    liveData.value = Resource.success(giftingResponse)
                } else {
                    liveData.value = Resource.error()
                }
            }
        })
    }
}
