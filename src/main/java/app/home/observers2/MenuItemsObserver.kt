/*
 * On each non-null list, replaces the home adapter's items, tells the view model the items
 * changed, then calls refreshItemRange(0, 1); a null value is ignored.
 */
package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class MenuItemsObserver<T> constructor(
    private val homeFragment: FWHomeFragment
) : Observer<ArrayList<UniversalRvData>> {

    override fun onChanged(universalRvDataArrayList: ArrayList<UniversalRvData>?) {
        universalRvDataArrayList?.let {
            homeFragment.adapter.replaceItems(universalRvDataArrayList)
            homeFragment.viewModel.onItemsUpdated()
            homeFragment.viewModel.refreshItemRange(0, 1)
        }
    }
}
