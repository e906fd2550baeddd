/*
 * Wraps Typed items as an ItemDataList built with 44; Container carries that list into a recycler
 * row that takes the list's type.
 */
package com.library.zomato.ordering.nitro.cart.recommendations.models

import app.list.data.ItemDataList
import app.list.item.Typed
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

class CartHorizontalItemList(list: List<Typed>) : ItemDataList<Typed>(list, 44) {

    companion object {
        /**
         * CartRecommendationItem.getType returns this value, so reassigning it changes those
         * items' type.
         */
        @JvmField
        var viewType: Int = 101
    }

    class Container(val itemList: CartHorizontalItemList) : CustomRecyclerViewData() {
        init {
            type = itemList.type
        }
    }

}
