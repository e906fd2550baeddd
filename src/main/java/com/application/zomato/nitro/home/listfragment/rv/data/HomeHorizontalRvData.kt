/*
 * Wraps a typed item list in a HorizontalRvData row and gives it an id and content for list
 * diffing.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import app.list.item.Typed
import app.ui.listing.DiffableItem

class HomeHorizontalRvData<ITEM : HorizontalRvListItemData>(items: List<ITEM>, rv_type : Int) :
    HorizontalRvData<ITEM>(items, rv_type),
    Typed, DiffableItem {
    /**
     * The id comes from hashCode, so it follows whatever equality the class inherits.
     */
    override fun getId(): String = hashCode().toString()

    /**
     * Content is the same constant for every instance.
     */
    override fun getContent(): String = ""
}
