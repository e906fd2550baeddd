/*
 * Base callback whose failures all reach onReceived as a null SideMenuData.
 */
package app.home.controls

import app.network.Callback
import app.home.data2.SideMenuData

abstract class HomeSecondaryCallback : Callback<SideMenuData> {
    abstract fun onReceived(data: SideMenuData?)

    override fun onFailure(throwable: Throwable?) {
        onReceived(null)
    }
}
