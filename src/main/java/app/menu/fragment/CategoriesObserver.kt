/*
 * Receives the menu's item list, lets the fragment's adapter controller collapse its groups, and
 * hands the result to the recycler adapter. Nothing happens when the emission or the adapter
 * controller is null.
 */
package app.menu.fragment

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

internal class CategoriesObserver<T>(private val fragment: MenuFragment)
    : Observer<T> {
    override fun onChanged(card: T) {

        (card as List<*>?)?.let { items ->
            fragment.adapterController?.collapseGroups(items as List<UniversalRvData>)
                    ?.let {
                        // The collapsed list replaces every item in the adapter.
                        fragment.rvAdapter.replaceItems(it)
                        for (item in it as List<UniversalRvData>) {
                            if (item is HorizontalRvData && item.listType == "horizontal_rails_tag") {
                                break
                            }
                        }
                    }
        }
    }
}
