/*
 * Writes per-filter counts into the titles of the mixed filter pills in the home list. The map
 * goes from parent model ID to count. It finds the first MIXED_PILLS horizontal pill row in the
 * adapter. For each entry it then finds the first pill whose FilterItem parentModelID matches the
 * key. Only filters whose title append config asks for a count are changed. Each change is sent as
 * a payload naming the pill index, so only that pill within the row is updated.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import app.search.autosuggest.ui.HorizontalPillAdapter
import app.utils.ResourceHelper

class PillCountObserver(private val fragment: HomeListFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val pillCountData: HashMap<String, Int>? = data as HashMap<String, Int>?

        if (pillCountData != null && pillCountData.size > 0) {

            //Set pill count
            val index = fragment.adapter.items.indexOfFirst {
                // listType is compared with the enum constant's name string.
                it is HorizontalPillRvData && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
            }

            if (index != -1) {
                val pillItem = fragment.adapter.getItemOrNull(index) as? HorizontalPillRvData

                // Each entry is handled on its own, and keys with no matching pill are skipped.
                for ((key, value) in pillCountData) {

                    val pillIndex = pillItem?.horizontalListItems?.indexOfFirst {
                        // The match ignores case, so key "abc" matches a parentModelID of "ABC".
                        it is PillRenderer.PillData && it.data is FilterObject.FilterItem
                                && key.equals((it.data as? FilterObject.FilterItem)?.parentModelID, true)
                    }

                    // pillIndex is null when the row has no item list, and -1 when no pill
                    // matches.
                    if (pillIndex != null && pillIndex != -1) {

                        val filterItem = pillItem!!.horizontalListItems!![pillIndex] as PillRenderer.PillData

                        if (filterItem.data is FilterObject.FilterItem) {

                            val filter = filterItem.data as FilterObject.FilterItem

                            filter.filterTitleAppendConfig.takeIf {
                                it?.shouldAppendCountInTitle == true
                            }?.let {

                                if (value == 0) {
                                    // For a count of zero, the title goes back to the config
                                    // title, or stays as it is if the config has none. For
                                    // example, base "Rating" is shown as "Rating".
                                    filter.textData?.text = it.title?.text ?: filter.textData?.text
                                } else {

                                    // For a non-zero count, the base title and the count are
                                    // formatted with text_with_number. Starting from the config
                                    // title, not the current text, stops a later update from
                                    // adding to an earlier count.
                                    filter.textData?.text = ResourceHelper.getStringWithArgs(
                                        R.string.text_with_number,
                                        it.title?.text ?: filter.textData?.text, value
                                    )
                                }

                                // notifyItemChanged with a payload lets the adapter rebind only
                                // part of the row at index instead of the whole row.
                                fragment.adapter.notifyItemChanged(
                                    index,
                                    HorizontalPillAdapter.PillPayload.PillItemPayload(
                                        pillIndex,
                                        filterItem
                                    )
                                )
                            }

                        }
                    }
                }
            }
        }
    }
}
