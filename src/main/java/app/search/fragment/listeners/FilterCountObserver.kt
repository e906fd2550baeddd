/*
 * Writes applied-filter counts, keyed by parent model ID, into the titles of filter pills in the
 * search list's mixed-pills row. For each map entry it finds the first matching pill, rewrites
 * that pill's text in place and notifies the adapter with a payload naming just that pill.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.renderers.PillRenderer.PillData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator.PillsListType
import app.search.autosuggest.ui.HorizontalPillAdapter.PillPayload
import app.utils.ResourceHelper
import androidx.lifecycle.Observer

class FilterCountObserver<T>(val fragment: SearchV14Fragment) : Observer<T> {

    override fun onChanged(value: T) {
        val appliedFilterCount = value as HashMap<String, Int>?
        appliedFilterCount?.let { filterCountMap ->
            if (filterCountMap.size > 0) {
                val itemIndex = fragment.searchAdapter.items.indexOfFirst {
                    it is HorizontalPillRvData &&
                            it.listType == PillsListType.MIXED_PILLS.name
                }
                // Without a mixed-pills row there is nothing to update, so the whole method
                // returns.
                if (itemIndex == -1) return
                val oldItem = fragment.searchAdapter.getItem(itemIndex) as? HorizontalPillRvData
                    filterCountMap.forEach { entry ->
                        val index = oldItem?.horizontalListItems?.indexOfFirst {
                            it is PillData &&
                                    it.data is FilterItem &&
                                    entry.key.equals((it.data as? FilterItem)?.parentModelID, ignoreCase = true)
                        }
                        // Keys with no matching pill, or a row without items, are skipped and the
                        // next entry is tried.
                        if (index == null || index == -1) return@forEach
                        (oldItem?.horizontalListItems?.get(index) as PillData).let {
                            if (it.data is FilterItem &&
                                (it.data as FilterItem).filterTitleAppendConfig?.shouldAppendCountInTitle == true) {
                                // A count of zero restores the configured base title, or keeps the
                                // current text if no base title exists; any other count formats
                                // the base title with the number through the text_with_number
                                // string.
                                if (entry.value == 0) {
                                    (it.data as FilterItem).textData?.text = (it.data as FilterItem).filterTitleAppendConfig?.title?.text
                                        ?: (it.data as FilterItem).textData?.text
                                } else
                                    (it.data as FilterItem).textData?.text =
                                        ResourceHelper.getStringWithArgs(
                                            R.string.text_with_number,
                                            (it.data as FilterItem).filterTitleAppendConfig?.title?.text
                                                    ?: (it.data as FilterItem).textData?.text,
                                            entry.value
                                        )
                                // The payload carries the pill index and data so the adapter can
                                // refresh one pill instead of rebinding the whole row.
                                fragment.searchAdapter.notifyItemChanged(
                                    itemIndex,
                                    PillPayload.PillItemPayload(index, it)
                                )
                            }
                        }
                    }
            }
        }
    }
}
