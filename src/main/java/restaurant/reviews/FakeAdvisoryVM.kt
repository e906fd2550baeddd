/*
 * Stores a fake-review advisory, possibly null, from setItem and notifies observers; non-null data
 * of another type throws on the cast.
 */
package restaurant.reviews

import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData

class FakeAdvisoryVM : BaseViewModel<Any?>() {

    @JvmField
    var advisory: FakeReviewAdvisoryData? = null

    override fun setItem(data: Any?) {
        advisory = data as FakeReviewAdvisoryData?
        notifyChange()
    }
}
