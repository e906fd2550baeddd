/*
 * Holds the banner-update data a list row binds to; setItem casts the item in and refreshes bound
 * views.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.viewmodel.ItemResBannerUpdateData
import ui.rv.snap.BaseViewModel

class BannerUpdateViewModel() : BaseViewModel<Any?>() {
    var data: ItemResBannerUpdateData? = null

    override fun setItem(item: Any?) {
        this.data = item as ItemResBannerUpdateData?
        notifyChange()
    }
}
