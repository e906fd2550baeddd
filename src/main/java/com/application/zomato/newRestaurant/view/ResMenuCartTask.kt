/*
 * A Runnable that does one of two jobs on a ResMenuCartActivity, chosen by i. With 0 it wires a
 * new RestaurantActivityListenerImpl and RestaurantNavigator to the activity. With 1 it rebuilds
 * the tabs from the view model's selected tab. Any other i throws.
 */
package com.application.zomato.newRestaurant.view

import app.restaurant.navigation.RestaurantNavigator
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.library.zomato.ordering.data.TabData

class ResMenuCartTask(val i: Int, val target: Any) : Runnable {
    override fun run() {
        when (i) {
            0 -> (target as ResMenuCartActivity).run {
                activityListener = RestaurantActivityListenerImpl().also {
                    it.activity = this
                }
                actionHandler = RestaurantNavigator().also {
                    it.setActivity(this)
                }
            }
            1 -> (target as ResMenuCartActivity).run {
                // When not resumed nothing runs and lastTabId keeps its old value. The saved id is
                // null when viewModel is null.
                if (resumed) {
                    lastTabId = viewModel?.selectedTabId
                    ResMenuCartActivity.setupTabs(this, listOf(TabData(lastTabId)))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
