/*
 * Holds the header data for a restaurant section and the screen callbacks it was built with.
 * setItem casts without a null check, so null or any other type throws before it notifies bound
 * views.
 */
package app.restaurant.detail

import app.host.callbacks.RestaurantScreenCallbacks
import ui.rv.snap.BaseViewModel
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData

class SectionHeaderViewModel(
      val interaction: RestaurantScreenCallbacks
): BaseViewModel<Any?>() {

    var headerData: RestaurantSectionHeaderRendererData? = null

    override fun setItem(data: Any?) {
        headerData = data as RestaurantSectionHeaderRendererData
        notifyChange()
    }
}
