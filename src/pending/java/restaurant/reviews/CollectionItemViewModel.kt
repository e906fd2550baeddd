package restaurant.reviews

import app.list.item.LegacyItem
import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.models.CollectionData

class CollectionItemViewModel(@JvmField val collectionItemCallback: LegacyItem) : BaseViewModel<Any>() {

    @JvmField
    var collection: CollectionData? = null

    /**
     * Throws ClassCastException if data is not CollectionData. Null is not accepted here.
     */
    override fun setItem(data: Any) {
        collection = data as CollectionData
        notifyChange()
    }
}
