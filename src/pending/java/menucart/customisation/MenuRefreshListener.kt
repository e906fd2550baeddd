/*
 * Of the refresh dispatcher's callbacks, only two act: a menu refresh reloads the given view
 * model, and the handled notice resets RefreshDispatcher. Cart, restaurant page, ORP and generic
 * refreshes are accepted and ignored.
 */
package menucart.customisation

import app.location.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.lib.data.action.ORPRefreshPageData

/**
 * Refreshes the menu view model when the refresh dispatcher asks for a menu refresh.
 */
class MenuRefreshListener(val viewModel: MenuFragmentViewModelImpl) : RefreshDispatcher.RequireListener {
    override fun onCartRefresh(data: CartRefreshPageData?) {}

    override fun onMenuRefresh() {
        viewModel.refresh()
    }

    override fun onRefreshHandled() {
        RefreshDispatcher.reset()
    }

    override fun onRestaurantPageRefresh(data: RestaurantPageRefreshData?) {}

    override fun onRefresh() {}

    override fun onOrpRefresh(data: ORPRefreshPageData?) {}
}
