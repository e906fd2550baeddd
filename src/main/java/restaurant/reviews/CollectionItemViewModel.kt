/*
 * Backs one collection row: setItem casts the non-null data to CollectionData, which throws on any
 * other type, stores it and notifies observers.
 */
package restaurant.reviews

import app.list.item.LegacyItem
import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.models.CollectionData

class CollectionItemViewModel(@JvmField val callback: LegacyItem?) : BaseViewModel<Any>() {

    @JvmField
    var collectionData: CollectionData? = null

    override fun setItem(data: Any) {
        collectionData = data as CollectionData
        notifyChange()
    }
}
