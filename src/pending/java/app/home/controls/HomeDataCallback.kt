package app.home.controls

import app.home.data2.HomeResponse2
import app.network.BaseApiCallback
import f.j.b.f.h.a.um

/**
 * Delivers side-menu data from a postback. A failed call, an empty body or a missing sideMenuData
 * all take the same failure path.
 */
class HomeDataCallback(val callback: HomeSecondaryCallback) :
    BaseApiCallback<HomeResponse2>() {
    override fun onFailureImpl(call: ba.d<HomeResponse2>?, t: Throwable?) {
        um.N2(callback, null, 1, null)
    }

    override fun onResponseImpl(
        apiCall: ba.d<HomeResponse2>?,
        response: ba.y<HomeResponse2>?,
    ) {
        if (response?.b?.sideMenuData != null) {
            callback.onSuccess(response.b?.sideMenuData!!)
        } else {
            um.N2(callback, null, 1, null)
        }


    }
}
