/*
 * Reapplies the cart to the already loaded menu and re-posts it so observers refresh; totals are
 * recomputed even when no menu is loaded.
 */
package app.rentenix.menu

import com.zomato.commons.network.Resource

class MenuRefreshRunnable(val viewModel: CounterMenuViewModel) : Runnable {
    override fun run() {
        viewModel.menuResource.value?.data?.let {
            CounterMenuViewModel.populateCart(viewModel, it)
            viewModel.menuResource.postValue(Resource.success(it))
        }
        viewModel.recalculateTotals()
    }
}
