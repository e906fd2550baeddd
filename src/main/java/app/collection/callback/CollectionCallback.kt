/*
 * Declares a single callback invoked with a selected CollectionData.
 */
package app.collection.callback

import com.zomato.restaurantkit.newRestaurant.models.CollectionData

interface CollectionCallback {
    fun onCollectionSelected(collection: CollectionData)
}
