/*
 * Adapts the side-menu post-back response to a HomeSecondaryCallback: a body holding sideMenuData
 * goes to onSuccess, while a network failure, a null body or a missing sideMenuData each end in
 * notifyFailure.
 */
package app.home.controls

import app.home.data2.HomeResponse2
import app.network.BaseApiCallback
import commons.network.notifyFailure
import retrofit2.Call
import retrofit2.Response

class HomeDataCallback(val callback: HomeSecondaryCallback) :
    BaseApiCallback<HomeResponse2>() {
    override fun onFailureImpl(call: Call<HomeResponse2>?, t: Throwable?) {
        callback.notifyFailure()
    }

    override fun onResponseImpl(
        apiCall: Call<HomeResponse2>?,
        response: Response<HomeResponse2>?,
    ) {
        if (response?.body()?.sideMenuData != null) {
            callback.onSuccess(response.body()?.sideMenuData!!)
        } else {
            callback.notifyFailure()
        }


    }
}
