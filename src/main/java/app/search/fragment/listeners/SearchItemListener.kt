/*
 * Callbacks for search items: choosing a recent search, which passes its query, its data, the
 * dismiss actions and the search id, and tapping an action item.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.lib.data.action.ActionItemData

interface SearchItemListener {
    fun onRecentSearchSelected(
        query: String,
        recentSearchData: AutoSuggestData.RecentSearchData?,
        textInputDismissLocations: List<ActionItemData>?,
        searchID: String?
    )

    fun onActionItemClicked(actionItem: ActionItemData?)
}
