/*
 * Holds the optional title, description, action text and share data for a footer row. It is usable
 * both as a restaurant page item and as a universal list item.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.restaurant.share.ValueObject

class ResEvdaVanFooterData(val title: String?, val desc: String?, val actionText: String?, val shareData: ShareData?) :
    ValueObject(), CustomRestaurantData, UniversalRvData {
    /**
     * Returns a fixed type value for this footer kind.
     */
    override fun getType(): Int {
        return 147
    }
}
