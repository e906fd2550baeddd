/*
 * Paging listener for the order history list: ActionCallback, given the layout manager and
 * threshold, drives onLoadMore, which asks the fragment's presenter for the next page.
 */
package app.orderhistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import app.web.ActionCallback

internal class OrderHistoryScrollListener(
    private val fragment: OrderHistoryFragment,
    recyclerView: LinearLayoutManager?,
    manager: LinearLayoutManager?,
    threshold: Int
) : ActionCallback(manager, threshold) {

    override fun onLoadMore(dx: Int, dy: Int, view: RecyclerView?) {
        val presenter = fragment.presenter
        // Nothing is requested when the presenter is null or reports hasMore false; loading
        // resumes at presenter.offset.
        if (presenter != null && presenter.hasMore) {
            presenter.loadOrders(presenter.offset)
        }
    }

}
