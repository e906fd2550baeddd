/*
 * Contract for turning a sub-order toggle request and the current page model into list updates.
 */
package app.dine.history.actions

import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel

interface HistoryPageBuilder
{
    fun buildPageItems(request: HistoryRequest.SubOrderToggleRequest, currentPageModel: DineHistoryPageModel): List<CartUpdate>
}
