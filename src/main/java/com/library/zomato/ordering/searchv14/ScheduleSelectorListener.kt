/*
 * Passes a button click from the order-schedule selector to RefreshDispatcher, together with a
 * SearchRefreshListener bound to the owning SearchV14Fragment; the constructor's fragmentManager
 * and data are accepted but never read.
 */
package com.library.zomato.ordering.searchv14

import androidx.fragment.app.FragmentManager
import app.search.fragment.listeners.SearchRefreshListener
import app.location.RefreshDispatcher
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData

class ScheduleSelectorListener(
    fragmentManager: FragmentManager,
    private val fragment: SearchV14Fragment,
    data: ApiCallActionData?
) : OrderScheduleSelectorFragment.ButtonClickListener {
    override fun onButtonClicked(actionItemData: ActionItemData) {
        // A new SearchRefreshListener wrapping the same fragment is built on every click.
        RefreshDispatcher.dispatchRefresh(actionItemData, SearchRefreshListener(fragment))
    }
}
