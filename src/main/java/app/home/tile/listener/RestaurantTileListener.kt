/*
 * Callbacks for restaurant tiles. onSelect reports a tapped tile's position and data. onConfigure
 * passes a tile's section, rank and item count, together with the section's restaurant list,
 * tracking data, source, image properties, enabled flag and extra text.
 */
package app.home.tile.listener

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData

interface RestaurantTileListener {
    fun onSelect(position: Int, data: RestaurantHomeVHData?)

    fun onConfigure(position: Int, sectionPosition: Int, sectionTitle: String?, rank: Int, itemCount: Int,
                    restaurants: ArrayList<RestaurantHomeVHData>?, data: RestaurantHomeVHData?,
                    trackingData: TrackingData?, source: String?, imageProperties: ImageProperties?,
                    isEnabled: Boolean, extra: String?)
}
