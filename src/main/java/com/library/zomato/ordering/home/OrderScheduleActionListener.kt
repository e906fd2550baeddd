/*
 * Handles clicks on the order-schedule selector's button by dispatching a refresh for the clicked
 * action. The refresh callback is tied to the home fragment.
 */
package com.library.zomato.ordering.home

import androidx.fragment.app.FragmentManager
import app.home.observers.HomeRefreshCallback
import app.location.RefreshDispatcher
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData

class OrderScheduleActionListener(manager: FragmentManager, private val homeFragment: HomeListFragment, data: ApiCallActionData?) : OrderScheduleSelectorFragment.ButtonClickListener {
    override fun onButtonClicked(actionData: ActionItemData) {
        // A new HomeRefreshCallback is built on every click, so no callback state carries over
        // from one click to the next.
        RefreshDispatcher.dispatchRefresh(actionData, HomeRefreshCallback(homeFragment))
    }
}
