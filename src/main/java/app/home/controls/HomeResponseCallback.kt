/*
 * Base callback whose failures all reach onReceived as a null home response.
 */
package app.home.controls

import app.network.Callback
import app.home.data2.HomeResponse2 as HomeResponse

abstract class HomeResponseCallback : Callback<HomeResponse> {
    abstract fun onReceived(response: HomeResponse?)

    override fun onFailure(throwable: Throwable?) {
        onReceived(null)
    }
}
