/*
 * Fetches a page of home data through HomeService and reports it to an app Callback. The request
 * adds two values read from PrivoLiaSDK.communicator, then runs asynchronously with enqueue, and
 * HomeResponseCallback forwards its outcome.
 */
package app.home.data

import app.network.Callback
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.home.models.HomeResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class HomeRepository2(private val homeService: HomeService) : HomeDataSource {

    override fun loadHomeData(page: Int, buildingId: String?, callback: Callback<in HomeResponse>) {
        homeService.fetchFoodCounters(page, PrivoLiaSDK.communicator.getDistance()
                , PrivoLiaSDK.communicator.getAccuracy(), buildingId).enqueue(HomeResponseCallback(callback))
    }

    /**
     * Maps RetrofitCallback's onSuccess and onError onto the wrapped Callback's onSuccess and
     * onFailure, passing the response or throwable on as is.
     */
    class HomeResponseCallback(private val callback: Callback<in HomeResponse>) : RetrofitCallback<HomeResponse>() {

        override fun onSuccess(response: HomeResponse) {
            callback.onSuccess(response)
        }

        override fun onError(e: Throwable) {
            callback.onFailure(e)
        }

    }

}
