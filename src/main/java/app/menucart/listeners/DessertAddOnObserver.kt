/*
 * Pushes a changed value from LiveData into the dessert add-on list, refreshing only the rows the
 * add-on manager reports as affected.
 */
package app.menucart.listeners

import app.rv.holders.HorizontalListRenderer
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class DessertAddOnObserver<T>(val fragment: DessertSuperAddOnFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Null updates are ignored.
        if (t != null) {
            fragment.adapter?.apply {
                // Horizontal rows are checked child by child, and a matching child is refreshed
                // through an ItemChangePayload carrying its index inside the row, so only that
                // child rebinds; any other row is checked as a whole and notified with the raw
                // value.
                items?.forEachIndexed { adapterIndex, universalRvData ->
                    when (universalRvData) {
                        is HorizontalRvData -> universalRvData.horizontalListItems?.forEachIndexed { horizontalAdapterIndex, horizontalUniversalRvData ->
                            fragment.viewModel?.apply {
                                if (addOnManager?.applyMenuItemPayload(horizontalUniversalRvData, t) == true) {
                                    fragment.adapter?.notifyItemChanged(
                                        adapterIndex,
                                        HorizontalListRenderer.HorizontalListPayload.ItemChangePayload(horizontalAdapterIndex, t),
                                    )
                                }
                            }
                        }

                        else -> if (fragment.viewModel?.addOnManager?.applyMenuItemPayload(universalRvData, t) == true) {
                            fragment.adapter?.notifyItemChanged(adapterIndex, t)
                        }
                    }
                }
            }
        }
    }
}
