/*
 * Runs as a no-argument callback that reports a menu search to the view model's analytics tracker.
 * It gathers the query, the menu items among the results with their positions, the active filter
 * codes and the selected item ids, and sends them all in one trackMessage call.
 */
package com.library.zomato.ordering.menucart.viewmodels

import app.menu.curation.CartUtils
import app.menucart.models.MenuCartData
import app.utils.toJson
import com.library.zomato.ordering.menucart.models.tracking.MenuItemMiniModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

class MenuTabFragmentViewModelImplOnSearchQueryInlinedAlsoLambda1(
    private val model: MenuCartData?,
    private val searchResult: List<Any?>?,
    private val viewModel: MenuTabFragmentViewModelImpl,
    private val query: String
) : (() -> Unit) {
    override fun invoke() {
        searchAndTrack()
    }

    fun searchAndTrack() {
        val viewModel = viewModel
        val query = query
        val model = model
        val searchResult = searchResult
        // When there is no tracker, nothing is built or sent.
        viewModel.analyticsTracker?.let { tracker ->
            val resId = viewModel.cartStateProvider.resId
            // Menu items in the results, with 1-based positions
            val trackingModels = ArrayList<MenuItemMiniModel>()
            // Non-menu entries are dropped before indexing, so positions count only menu items;
            // for example, results of a header, item A and item B give positions 1 and 2.
            searchResult?.filterIsInstance<MenuItemData>()?.forEachIndexed { index, data ->
                trackingModels.add(MenuItemMiniModel(data.id, index + 1))
            }
            tracker.trackMessage(
                resId,
                query,
                trackingModels.toJson().toString(),
                CartUtils.helper.getFilterCodes(model?.filter?.filters),
                CartUtils.helper.selectedItemIdsJson(viewModel.cartStateProvider.selectedItems)
            )
        }
    }
}
