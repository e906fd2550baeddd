/*
 * Loads the menu cart and its recommended items, reporting results through callbacks rather than
 * return values, and builds the order reference for a cart model.
 */
package app.menucart.data

import app.network.callback.BaseApiCallback
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import app.menucart.models.OrderReference

interface MenuCartDataSource {

    /**
     * Results arrive on two channels: menu info goes to callback, and recommended items go to
     * addressApplyCallback.
     */
    fun loadMenuCart(
        menuCartModel: MenuCartInitModel,
        loaderType: String?,
        menuCallParams: Map<String, String>,
        goldState: GoldState?,
        callback: MenuInfoCallback,
        addressApplyCallback: BaseApiCallback<RecommendedItemsResponse>,
    )

    fun loadRecommendedItems(
        menuCartModel: MenuCartInitModel,
        menuCallParams: Map<String, String>,
        addressApplyCallback: BaseApiCallback<RecommendedItemsResponse>,
    )

    /**
     * The result is nullable, so callers must handle a missing order reference.
     */
    fun createRepository(menuCartModel: MenuCartInitModel): OrderReference?

    fun showError(errorMessage: String)
}
