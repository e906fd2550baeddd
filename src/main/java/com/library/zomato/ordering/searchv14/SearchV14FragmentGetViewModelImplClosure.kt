/*
 * Extends the shared snippet interaction handling with search-specific analytics and list edits.
 * It reads search state from the fragment's searchViewModel and changes the fragment's
 * searchAdapter. A click first goes through the base handling and then sends a SearchResultTapped
 * event. A horizontal rail impression is tracked only for mixed-pill rails. A dismissed type-24
 * snippet is removed from the adapter after the base handler runs.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.location.core.LocationController
import app.ui.rv.data.HorizontalListContainer
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import androidx.fragment.app.FragmentActivity

class SearchV14FragmentGetViewModelImplClosure(
    private val fragment: SearchV14Fragment,
    activity: FragmentActivity,
    sourcePage: String,
    clickSource: String
) : SnippetInteractionProvider(activity, sourcePage, clickSource) {

    override fun handleClickActionEvent(
        actionModel: ActionItemData?,
        clickData: SnippetClickHandlerData?
    ) {
        // Base handling runs before the event is built, so the click action is handled even if
        // tracking fails.
        super.handleClickActionEvent(actionModel, clickData)

        val searchId = fragment.searchViewModel.getSearchID()
        val searchKeyword = fragment.searchViewModel.searchKeyword
        val title = clickData?.title
        val subtitle = clickData?.subtitle
        // Only a DeeplinkActionData yields a URL; a null action or any other action type leaves
        // variable5 null.
        val deeplink = (actionModel?.actionData as? DeeplinkActionData)?.url

        val builder = AnalyticsEvent.builder()
        builder.eventName = "SearchResultTapped"
        builder.variable1 = searchId
        builder.variable2 = searchKeyword
        builder.variable3 = title
        builder.variable4 = subtitle
        builder.variable5 = deeplink
        AnalyticsTracker.track(builder.build(), "")
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListContainer, view: View?) {
        // The enum name is compared case-insensitively with the list type's string, so
        // "mixed_pills" also matches; a null listType becomes the string "null" and tracks
        // nothing.
        if (SearchResultCurator.PillsListType.MIXED_PILLS.name.equals(horizontalRvData.listType.toString(), ignoreCase = true)) {
            val source = EnterSourceForTracking.SEARCH.name
            // The applied filters are sent as their toString text, not as structured data.
            val appliedFilters = fragment.searchViewModel.currentlyAppliedFilters.toString()
            val builder = AnalyticsEvent.builder()
            builder.eventName = "FilterRailImpression"
            builder.variable1 = ""
            builder.variable2 = source
            builder.variable3 = ""
            builder.variable4 = ""
            // variable5 and variable6 are null when no current place is known.
            val place = LocationController.getCurrentPlace()
            builder.variable5 = place?.placeId
            val currentPlace = LocationController.getCurrentPlace()
            builder.variable6 = currentPlace?.placeType
            builder.putVariable(9, "")
            builder.putVariable(10, appliedFilters)
            AnalyticsTracker.track(builder.build(), "")
        }
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        super.onSnippetDismissed(data)
        // The dismissed type-24 snippet is removed, or the first one when none is given; if none
        // is present nothing changes.
        val index = fragment.searchAdapter.items.indexOfFirst { it is ImageTextSnippetDataType24 && (data == null || it === data) }
        if (index != -1) fragment.searchAdapter.removeItemAt(index)
    }
}
