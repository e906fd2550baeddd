/*
 * Stores trustworthiness data from setItem, casting it to ResTrustworthyData?, and notifies
 * observers so bound views refresh.
 */
package restaurant.reviews

import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTrustworthyData

class TrustworthyViewModel : BaseViewModel<Any?>() {

    @JvmField
    var data: ResTrustworthyData? = null

    override fun setItem(data: Any?) {
        this.data = data as ResTrustworthyData?
        notifyChange()
    }
}
