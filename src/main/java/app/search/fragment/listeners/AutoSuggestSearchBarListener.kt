/*
 * Reacts to typing in the auto-suggest search bar. The first character of a new session creates a
 * 32-character search id and logs a begin_search event. A query is stored on the fragment and sent
 * to the view model for suggestions when it is longer than one character or is a single symbol.
 * Clearing logs a clear event and shows the blank-state items again. The shouldRefresh flag links
 * these steps: onTextCleared sets it and onInputStarted consumes it.
 */
package app.search.fragment.listeners

import app.analytics.AnalyticsTracker
import app.location.CurrencyFormatter
import app.search.tracking2.TrackingParams
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import org.json.JSONObject
import java.text.NumberFormat

class AutoSuggestSearchBarListener(private val fragment: AutoSuggestionV14Fragment) : VSearchBar.TextChangeListener {
    override fun onInputStarted() {
        val autoSuggestQuery: String? = fragment.view?.findViewById<VSearchBar>(R.id.search_edit_text)?.text
        // A session starts only when exactly one character has been typed and shouldRefresh is
        // true; the flag is reset at once, so further typing reuses the same id until the next
        // clear.
        if (autoSuggestQuery?.length == 1) {
            if (fragment.shouldRefresh) {
                val searchQuery = Strings.randomAlphanumeric(32)
                fragment.searchId = searchQuery
                fragment.shouldRefresh = false
                // The metadata carries the tracking init model's searchID, while the search_id key
                // carries the newly generated id.
                val assumedRefinementText: String? = fragment.trackingInitModel?.searchID
                val pageType = fragment.trackingInitModel?.pageType
                val additionalParams: String? = fragment.getAdditionalTrackingParams()
                val model = JSONObject()
                TrackingParams.addLocationParams(model)
                if (searchQuery != null) {
                    model.put("search_id", searchQuery)
                }
                model.put("keyword", autoSuggestQuery)
                model.put("action", "begin_search")
                val metaPayload = TrackingParams.buildAdditionalParams(assumedRefinementText, additionalParams)
                if (metaPayload != null) {
                    model.put("app_metadata", metaPayload)
                }
                AnalyticsTracker.sendEvent(
                    "zautosuggestion_events_log",
                    model
                )
            }
        }
        // This runs on every input start, whether or not a session began: it turns off the loading
        // indicator and cancels the view model's previous suggestion call.
        fragment.requireView().findViewById<VSearchBar>(R.id.search_edit_text).setLoading(false)
        fragment.autoSuggestViewModel.cancelPreviousCall()
    }

    override fun onSearchQuery(query: String) {
        // A single character only triggers a search when it is an emoji or other symbol
        if (query.length <= 1) {
            val formatter: NumberFormat = CurrencyFormatter.numberFormat
            // Example: "a" is LOWERCASE_LETTER, so the method returns early; "★" is OTHER_SYMBOL,
            // so it is searched; an empty query has no chars, folds to false and returns.
            val isEmoji: Boolean = try {
                query.toCharArray().fold(false) { isEmojiContained, character -> isEmojiContained || Character.getType(character) == Character.OTHER_SYMBOL.toInt() || Character.getType(character) == Character.SURROGATE.toInt() }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                false
            }
            if (!isEmoji) return
        }
        // The query is stored on the fragment before the fetch, so the fragment holds the text the
        // request was made for.
        fragment.query = query
        fragment.autoSuggestViewModel.getAutoSuggestData(query)
    }

    override fun onTextCleared(clearedText: String) {
        fragment.shouldRefresh = true
        val assumedRefinementText: String? = fragment.searchId
        val pageType = fragment.trackingInitModel?.pageType
        val additionalParams: String? = fragment.getAdditionalTrackingParams()
        val model = JSONObject()
        TrackingParams.addLocationParams(model)
        if (assumedRefinementText != null) {
            model.put("search_id", assumedRefinementText)
        }
        model.put("keyword", clearedText)
        model.put("action", "clear")
        val metaPayload = TrackingParams.buildAdditionalParams(null, additionalParams)
        if (metaPayload != null) {
            model.put("app_metadata", metaPayload)
        }
        AnalyticsTracker.sendEvent(
            "zautosuggestion_events_log",
            model
        )
        // If the blank-state provider holds a non-empty list, that list replaces the adapter's
        // items and the method returns; otherwise the adapter is emptied.
        val blankStateResource = fragment.autoSuggestViewModel.blankStateDataProvider.value
        val items = blankStateResource?.data
        if (blankStateResource != null && items != null && items.isNotEmpty()) {
            val adapter: UniversalAdapter = fragment.autoSuggestAdapter
            adapter.replaceItems(items)
            return
        }
        val adapter: UniversalAdapter = fragment.autoSuggestAdapter
        adapter.clear()
    }

    override fun onLeftIconClick() {
        // The back press goes to the hosting activity; nothing happens while the fragment is
        // detached.
        if (fragment.getActivity() != null) {
            fragment.getActivity()?.onBackPressed()
        }
    }

    override fun onClearClicked() {
    }
}
