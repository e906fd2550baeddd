/*
 * Counts or builds the rows under a diner's sub-orders header when it is toggled. The request's
 * header carries the network block, and SectionCurator creates the rows. The result is one
 * CartUpdate that starts just below the header.
 */
package app.dine.history.actions

import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class DineHistoryPageBuilder(val curator: SectionCurator) : HistoryPageBuilder
{
    override fun buildPageItems(request: HistoryRequest.SubOrderToggleRequest, currentPageModel: DineHistoryPageModel): List<CartUpdate>
    {
        val headerData = request.subHeaderData
        val position = request.position

        // A header whose network data is not a diner's sub-orders block gives no update.
        val networkData = (headerData.networkData as? DineCheckoutCartUserSuborders) ?: return emptyList()
        if (request.countOnly)
        {
            // The invoice section takes two rows: a separator and the details
            val numItems = (networkData.subOrderSection?.sumOf {
                    (if (it.headerData != null) 1 else 0) + (it.dishes?.count { dish -> dish != null } ?: 0)
                } ?: 0) +
                    (networkData.billItems?.size ?: 0) +
                    (if (networkData.invoiceDetails != null) 2 else 0)

            // The count follows the curator's output: one row per present sub-order header, one
            // per non-null dish and one per bill item. For example, two sub-orders that each have
            // a header and three dishes, one of them null, plus two bill items and an invoice give
            // 3+3+2+2 = 10 rows from position + 1.
            return listOf(CartUpdate.ItemMoved(position + 1, numItems))
        }
        else
        {
            // Rows are built in the order curatePageItems uses for an expanded block: sub-orders,
            // then bill items, then the invoice.
            val items = mutableListOf<UniversalRvData>()
            networkData.let {
                it.subOrderSection?.forEach { subOrder ->
                    items.addAll(curator.curateSubOrder(subOrder))
                }
                it.billItems?.let { billItemList -> items.addAll(curator.curateBillItems(billItemList)) }
                it.invoiceDetails?.let { invoiceDetails -> items.addAll(curator.curateInvoice(invoiceDetails)) }
            }

            return listOf(CartUpdate.ItemListChanged(position + 1, items))
        }
    }
}
