/*
 * Shows or hides the sticky horizontal pill row on the auto-suggest screen whenever the observed
 * container changes. A null or empty item list clears the sticky adapter and hides the row.
 * Otherwise the row receives the container as its data and is made visible.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import android.view.View
import androidx.lifecycle.Observer
import app.ui.rv.data.HorizontalListContainer
import app.utils.CollectionUtils

class AutoSuggestPillObserver<T>(private val fragment: AutoSuggestionV14Fragment) : Observer<HorizontalListContainer> {
    override fun onChanged(horizontalListContainer: HorizontalListContainer) {
        if (CollectionUtils.isNullOrEmpty(horizontalListContainer.horizontalListItems)) {
            val adapter: UniversalAdapter = fragment.stickyAdapter
            // The clear call is skipped when the adapter already has no items.
            if (adapter.itemCount > 0) {
                adapter.clear()
            }
            fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).visibility = View.GONE
        } else {
            // The as? cast yields null when the container is not a HorizontalPillRvData, and
            // setData then receives null.
            fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).setData(horizontalListContainer as? HorizontalPillRvData)
            fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).visibility = View.VISIBLE
        }
    }
}
