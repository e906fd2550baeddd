/*
 * Loads more home data as the list nears its end: on every scroll callback it compares the last
 * visible position with the item count and calls fetchHomeData unless a load is already running.
 */
package app.home.observers2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.zomato.commons.network.Resource

class HomeScrollListener constructor(
    private val homeFragment: FWHomeFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val pastVisibleItems = (recyclerView.getLayoutManager() as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        val visibleItemCount = (recyclerView.getLayoutManager() as? com.zomato.ui.android.helpers.LinearLayoutManager)?.itemCount ?: 0

        // Example: last visible 18 with 20 items gives 21 > 20, so a fetch is requested; last
        // visible 15 gives 18, and nothing happens.
        if (pastVisibleItems + 3 > visibleItemCount) {
            // Near the end of the list: ask for more unless a load is already running
            if (homeFragment.viewModel.repository.homeLiveData.value?.status != Resource.Status.LOADING) {
                homeFragment.viewModel.repository.fetchHomeData()
            }
        }
    }
}
