/*
 * Filters the filter-parameter list as the user types in a search bar and redraws the fragment's
 * param adapter with the result. items holds the full unfiltered list. onSearchQuery sets
 * isSelectionHidden and shows only the checkbox and radio entries whose text contains the query.
 * onTextCleared restores items, preceded by the selected-section rows when any exist. The other
 * listener events do nothing.
 */
package app.filter.search

import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FilterSearchListener(
    val fragment: FilterV14Fragment,
    val items: ArrayList<UniversalRvData>
) : VSearchBar.TextChangeListener {
    override fun onInputStarted() {}

    override fun onTextCleared(clearedText: String) {
        fragment.isSelectionHidden = false

        val list = fragment.buildSelectedSectionItems(fragment.selectedContainer?.modelID)
        if (list.isEmpty()) {
            FilterV14Fragment.getParamDataAdapter(fragment).replaceItems(items)
        } else {
            // Selected-section rows come first, then the full item list; items itself is left
            // unchanged.
            list.addAll(items)
            FilterV14Fragment.getParamDataAdapter(fragment).replaceItems(list)
        }
    }

    override fun onSearchQuery(query: String) {
        fragment.isSelectionHidden = true
        val filteredList = ArrayList<UniversalRvData>()
        for (item in items) {
            val textData = when (item) {
                is FilterCheckBoxItemRenderer.Data -> item.paramData?.textData
                is FilterRadioButtonItemRenderer.Data -> item.paramData?.textData
                else -> null
            }
            // The match ignores case; entries of other types, or with no text, never match.
            if (textData?.text?.contains(query, ignoreCase = true) == true) {
                filteredList.add(item)
            }
        }
        if (filteredList.isEmpty()) {
            FilterV14Fragment.getParamDataAdapter(fragment).clear()
        } else {
            FilterV14Fragment.getParamDataAdapter(fragment).replaceItems(filteredList)
        }
    }

    override fun onClearClicked() {}

    override fun onLeftIconClick() {}
}
