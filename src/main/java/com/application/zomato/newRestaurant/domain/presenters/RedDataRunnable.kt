/*
 * When run, shows the red data with the given bundle on the owner's view, and does nothing while
 * the owner has no view.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.os.Bundle
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.lib.data.action.ActionItemData

class RedDataRunnable(private val redData: RedData, private val owner: RestaurantAdapterInteractionImpl, private val bundle: Bundle, actionItem: ActionItemData) : Runnable {
    override fun run() {
        owner.view?.showRedData(redData, bundle)
    }
}
