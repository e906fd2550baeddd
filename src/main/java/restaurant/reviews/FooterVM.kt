/*
 * setItem only casts data to FooterData?, throwing on other types; nothing is stored.
 */
package restaurant.reviews

import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.models.FooterData

class FooterVM : BaseViewModel<Any?>() {

    override fun setItem(data: Any?) {
        data as FooterData?
    }
}
