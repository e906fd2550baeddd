/*
 * Pairs an optional list of deal slots with the table finder data as one restaurant page item. The
 * item uses a fixed type value.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.android.book.models.TableFinderData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.zdatakit.restaurantModals.DealSlot

import java.util.ArrayList

/**
 * The slot list may be null, but the table finder data is required.
 */
class TableBookingSlotsData(var dealSlotList: ArrayList<DealSlot.Container>?, var tableFinderData: TableFinderData) : CustomRestaurantData {
    override fun getType(): Int {
        return 130
    }
}
