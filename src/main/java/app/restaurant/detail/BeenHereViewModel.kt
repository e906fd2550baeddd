/*
 * Holds the been-here data of one list row and keeps the restaurant-detail interaction given at
 * construction; setItem stores the cast item, then refreshes bindings.
 */
package app.restaurant.detail

import app.main.client.animation.BounceAnimator
import app.host.calls.RestaurantDetailView
import com.application.zomato.newRestaurant.models.ResBeenHereData
import ui.rv.snap.BaseViewModel

class BeenHereViewModel(private val interaction: RestaurantDetailView?) : BaseViewModel<Any?>() {

    @JvmField
    var data: ResBeenHereData? = null

    override fun setItem(item: Any?) {
        this.data = item as ResBeenHereData?
        BounceAnimator(null)
        notifyChange()
    }

}
