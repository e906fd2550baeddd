/*
 * Turns a search API response into list rows and builds the horizontal filter pill rail. mapItems
 * reads the optional filter info from initialData and hands the results to curate, which delegates
 * all snippet conversion to SnippetRvCurator. buildPillData gathers the filter button state and
 * the visible rail filters into a single pill list. It writes the original position and colour
 * config into each filter item it keeps, and it clears the button's prefix icon, so it mutates the
 * objects passed in.
 */
package com.library.zomato.ordering.searchv14.source.curators

import app.search.autosuggest.mapping.ItemMapper
import app.search.autosuggest.mapping.SnippetRvCurator
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SearchResultCurator : ItemMapper<SearchAPIResponse> {

    override fun mapItems(data: SearchAPIResponse, initialData: Any?): List<UniversalRvData> =
        mutableListOf<UniversalRvData>().apply {
            // Anything other than a FilterInfo, including null, gives a null filterInfo, and
            // results are then curated without filter context.
            val filterInfo = initialData as? SearchData.FilterInfo
            addAll(curate(list = data.results, filterInfo = filterInfo))
        }

    /**
     * buildPillData always tags its list with MIXED_PILLS.
     */
    enum class PillsListType{MIXED_PILLS, SUGGESTED_PILLS, APPLIED_PILLS}


    companion object {
        fun buildPillData(filterInfo: SearchData.FilterInfo?): HorizontalPillRvData {
            val pillsList: MutableList<UniversalRvData> = mutableListOf()

            // The button and filter pills are only added when railFilters is non-null and
            // non-empty. Otherwise pillsList stays empty, but the lead and trail button states are
            // still passed on.
            filterInfo?.railFilters?.takeIf {
                it.isNotEmpty()
            }?.let {
                // The filter button pill goes first, with its prefix icon set to null on the
                // shared state object.
                filterInfo.filterDialogObject?.filterButtonState?.let { filterButtonState->
                    filterButtonState.textData?.prefixIcon = null
                    pillsList.add(PillRenderer.PillData(filterButtonState))
                }

                it.forEachIndexed { index, filterItem ->
                    if(!shouldHideFilter(filterItem)) {
                        // Records the index in the full railFilters list, hidden items included.
                        // For [A, B hidden, C], C keeps 2 even though it is the third pill after
                        // the button pill.
                        filterItem.originalSuggestedPosition = index
                        // Every kept pill shares the rail's one colour config.
                        filterItem.colorConfig = filterInfo.railFilterColorConfig
                        pillsList.add(PillRenderer.PillData(filterItem))
                    }
                }
            }

            val leadPill = filterInfo?.filterDialogObject?.leadingFilterButtonState
            val trailPill = filterInfo?.filterDialogObject?.trailingFilterButtonState

            return HorizontalPillRvData(
                horizontalListItems = pillsList,
                leadFilterButtonState = leadPill,
                trailFilterButtonState = trailPill,
                listType = PillsListType.MIXED_PILLS.name
            )
        }

        // in case if some filter...data says to be hidden, it shouldn't be shown.
        fun shouldHideFilter(filterItem: FilterObject.FilterItem): Boolean = filterItem.isHidden

        /**
         * Only forwards to SnippetRvCurator. appliedFilter defaults to false and filterInfo
         * defaults to null.
         */
        fun curate(list: List<SnippetResponseData>?, filterInfo: SearchData.FilterInfo? = null, appliedFilter:Boolean = false) = SnippetRvCurator.curateSnippets(list,filterInfo,appliedFilter)
    }
}
