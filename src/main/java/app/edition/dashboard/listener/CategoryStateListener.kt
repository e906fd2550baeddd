/*
 * Filters the dashboard's transaction rows when a category is toggled, then posts a refresh of the
 * horizontal category row at the clicked position.
 */
package app.edition.dashboard.listener

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.dashboard.viewholder.CategoryViewHolder

class CategoryStateListener(private val fragment: EditionDashboardFragment) : CategoryViewHolder.CategoryListener {
    override fun onCategoryClicked(data: EditionCategoryStateModel, position: Int) {
        with(fragment) {
            val category = data.isActive
            data.id?.let { id ->
                if (category) viewModel.sectionIds.add(id) else viewModel.sectionIds.remove(id)
                val rv = if (viewModel.sectionIds.isEmpty()) viewModel.items?.filterTo(ArrayList<UniversalRvData>(), { it is EditionTransactionModel })
                else viewModel.items?.filterTo(ArrayList<UniversalRvData>(), {it is EditionTransactionModel && viewModel.sectionIds.contains(it.id)})
                rv?.let {
                    // Transactions are taken to fill the tail of the adapter list, so everything
                    // from the first transaction onward is replaced.
                    val start = adapter.items.indexOfFirst { item -> item is EditionTransactionModel }
                    adapter.removeItemRange(start, adapter.itemCount - start)
                    adapter.insertItems(it)
                }
            }
            transactionsRecycler?.post(RefreshHorizontalRunnable(this, position))
        }
    }
}
