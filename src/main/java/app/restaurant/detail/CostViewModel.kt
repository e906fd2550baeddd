/*
 * Holds the cost data one list row binds to; setItem casts the item in and refreshes bindings.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.viewmodel.CostDataHolder
import ui.rv.snap.BaseViewModel

class CostViewModel : BaseViewModel<Any?>() {

    var data : CostDataHolder? = null

    override fun setItem(item: Any?) {
        data = item as CostDataHolder?
        notifyChange()
    }
}
