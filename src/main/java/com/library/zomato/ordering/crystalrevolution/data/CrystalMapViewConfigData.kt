/*
 * Picks which drawable marks the restaurant on the map, deriving it once from the page's deeplink
 * parameters.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.library.zomato.ordering.R
import java.io.Serializable

class CrystalMapViewConfigData(
    val mapRestaurantMarkerDrawable: Int
) : Serializable {
    companion object {
        fun create(initModel: CrystalPageInitModel) : CrystalMapViewConfigData {
            val params = initModel.deeplinkParams
            // Null when params are null or lack "order_type"; then the comparison fails and
            // pin_rest is chosen, while only "nutrition" gives pin_store.
            val orderType = params?.get("order_type")
            return CrystalMapViewConfigData(
                if (orderType == "nutrition") R.drawable.pin_store else R.drawable.pin_rest
            )
        }
    }
}
