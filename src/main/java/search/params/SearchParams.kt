/*
 * Gathers search screen arguments, either passed directly or read from a Bundle under the keys in
 * the companion object by the secondary constructor.
 */
package search.params

import android.os.Bundle
import com.application.zomato.search.nitrosearchsuggestions.model.data.model.SearchSuggestion
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.android.book.models.TableFinderData

class SearchParams(
    type: String? = "",
    query: String? = "",
    title: String? = "",
    source: String? = "",
    tableFinderInfo: TableFinderData? = null,
    filterData: FilterData? = null,
    advancedFilterData: FilterData? = null,
    suggestion: SearchSuggestion? = null,
    searchParams: String? = "",
    surgeAdsSource: String? = "",
    triggerPage: String? = "",
    triggerIdentifier: String? = "",
    genericParams: String? = "",
    entityId: Int? = null,
    entityType: String? = null
) {

    /**
     * A null bundle makes every argument null, which overrides the primary constructor's ""
     * defaults. With a bundle, a missing string key that has a default gives "", while a missing
     * title or source gives null.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString(KEY_TYPE, ""),
        bundle?.getString(KEY_SEARCH_QUERY, ""),
        bundle?.getString(KEY_SEARCH_TITLE)?.trim(),
        bundle?.getString(KEY_SOURCE),
        bundle?.getSerializable(KEY_TABLE_FINDER_INFO) as? TableFinderData,
        bundle?.getSerializable(KEY_FILTER_DATA) as? FilterData,
        bundle?.getSerializable(KEY_FILTER_DATA) as? FilterData,
        bundle?.getSerializable(KEY_SEARCH_SUGGESTION) as? SearchSuggestion,
        bundle?.getString(KEY_SEARCH_PARAMS, ""),
        bundle?.getString("SURGE_ADS_SOURCE", ""),
        bundle?.getString("trigger_page", ""),
        bundle?.getString("trigger_identifier", ""),
        bundle?.getString("generic_params", ""),
        bundle?.getInt("entity_id", 0),
        bundle?.getString("entity_type", "")
    )

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_SEARCH_QUERY = "search_query"
        const val KEY_SEARCH_TITLE = "search_title"
        const val KEY_TABLE_FINDER_INFO = "TABLE_FINDER_INFO"
        const val KEY_FILTER_DATA = "BUNDLE_KEY_FILTER_DATA"
        const val KEY_SOURCE = "BUNDLE_KEY_SOURCE"
        const val KEY_SEARCH_SUGGESTION = "BUNDLE_KEY_SEARCH_SUGGESTION "
        const val KEY_SEARCH_PARAMS = "EXTRA_SEARCH_PARAMS"
    }

}
