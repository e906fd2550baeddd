/*
 * Handles events from the home list's snippets by editing the fragment's adapter and calling its
 * view model. Each callback works on the fragment passed in, so it reads the adapter's current
 * items at the moment of the event and changes them through removeItemRange, removeItemAt,
 * updateItem and insertItems. Collapsible sections rely on the view model for expanded state and
 * for the stored rows. Story, filter rail and bookmark events hand their work to the view model,
 * analytics or login. Several overrides call the superclass first.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.location.core.LocationController
import app.ui.rv.data.HorizontalListContainer
import f.b.b.a.tracking.TrackingHolder
import app.ui.SpanTextUtils
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.ads.AdDataRVItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType

/**
 * Holds the fragment for every callback; activity, screenName and screenId are only passed on to
 * the superclass.
 */
class HomeListFragmentGetViewModelViewModelClosure(
    private val fragment: HomeListFragment,
    activity: FragmentActivity,
    screenName: String,
    screenId: String
) : SnippetInteractionProvider(activity, screenName, screenId) {

    override fun getLocationSearchSource(): LocationSearchSource? {
        // Returns null when the fragment has no arguments, when the key is absent, or when the
        // stored value is not a LocationSearchSource.
        return (fragment.arguments?.getSerializable("location_search_source") as? LocationSearchSource)
    }

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {

    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    override fun trackPause(videoData: BaseVideoData, currentPosition: Long, totalDuration: Long, isAutoPlay: Boolean, isMuted: Boolean) {
    }

    override fun onAdFetched(isAdSuccessfullyFetched: Boolean, trackingHolder: TrackingHolder?) {
        super.onAdFetched(isAdSuccessfullyFetched, trackingHolder)
        // Only a failed fetch changes the list: the first ad row is removed together with any
        // separator rows its config declares, so no stray divider is left behind.
        if (!isAdSuccessfullyFetched) {
            fragment.adapter.let { adapter ->
                val adDataIndex = adapter.items.indexOfFirst { it is AdDataRVItem }
                val adData = (if (adDataIndex != -1) adapter.getItemOrNull(adDataIndex) else null) as? AdDataRVItem
                adData?.let { data: AdDataRVItem ->
                    val hasTopSeparatorData = data.snippetConfig?.topSeparator != null
                    val hasBottomSeparatorData = data.snippetConfig?.bottomSeparator != null
                    data.snippetConfig?.shouldHide = true
                    var totalItems = 1
                    var indexToRemoveFrom = adDataIndex
                    // Worked example: an ad at 5 declaring both separators, with separator rows at
                    // 4 and 6, gives indexToRemoveFrom 4 and totalItems 3, removing rows 4 to 6.
                    // If row 4 is not a separator, the start moves back to 5 and totalItems drops
                    // to 2.
                    if (hasTopSeparatorData) {
                        totalItems++
                        indexToRemoveFrom = adDataIndex - 1
                        val adTopSeparatorData = adapter.getItemOrNull(adDataIndex - 1) as? SnippetConfigSeparatorType
                        if (adTopSeparatorData == null) {
                            totalItems--
                            indexToRemoveFrom++
                        }
                    }
                    if (hasBottomSeparatorData) {
                        totalItems++
                        val adBottomSeparatorData = adapter.getItemOrNull(adDataIndex + 1) as? SnippetConfigSeparatorType
                        // A declared bottom separator counts only when the next row really is a
                        // separator item.
                        if (adBottomSeparatorData == null) {
                            totalItems--
                        }
                    }
                    adapter.removeItemRange(indexToRemoveFrom, totalItems)
                }
            }
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData) {
        super.onCollapsibleItemClicked(data)
        // Collapsible buttons and their hidden rows are matched by the click action's
        // snippetIdentifier; a click with no identifier does nothing here.
        val key = data?.clickAction?.snippetIdentifier
        with(fragment) {
            key?.let {
                // The view model's expanded state decides the direction: expanded sections are
                // collapsed, and all others are expanded.
                if (fragment.viewModel.isExpanded(key)) {
                    // we have to remove the already added data first
                    val start = viewModel.getCollapsedData(key)?.let {
                        adapter.items.indexOf(it[it.size - 1])
                    } ?: return@let
                    val listingCTAButtonItem = adapter.items.firstOrNull { item ->
                        item is ZCollapsibleButtonRendererData &&
                            item.clickAction?.snippetIdentifier == key
                    } as? ZCollapsibleButtonRendererData
                    listingCTAButtonItem?.isExpanded = false
                    listingCTAButtonItem?.let { item ->
                        adapter.updateItem(item)
                        val end = adapter.items.indexOf(item)
                        // Rows strictly between the last collapsed item and the button are
                        // removed. With the last collapsed item at 3 and the button at 7, count is
                        // 3 and rows 4, 5 and 6 go.
                        val count = end - start - 1
                        adapter.removeItemRange(
                            start + 1,
                            count
                        )
                        // Tracking runs only when the button row was found.
                        viewModel.trackExpandCollapse(false, subTabPageType, key)
                    }
                } else {
                    val addableData = viewModel.getExpandedData(key)
                    addableData?.let { list ->
                        // getting the collapse button item for notifying the change afterwards
                        val listingCTAButtonItem = adapter.items.firstOrNull { item ->
                            item is ZCollapsibleButtonRendererData &&
                                item.clickAction?.snippetIdentifier == key
                        } as? ZCollapsibleButtonRendererData
                        listingCTAButtonItem?.isExpanded = true

                        // updating the collapse button item before re calculating the index
                        listingCTAButtonItem?.let { item ->
                            adapter.updateItem(item)
                            // The expanded rows are inserted at the button's current index.
                            val indexToBeInserted = adapter.items.indexOf(item)
                            // inserting the list
                            adapter.insertItems(list, indexToBeInserted)
                            // tracking the event
                            viewModel.trackExpandCollapse(true, subTabPageType, key)
                        }
                    }
                }
            }
        }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        with(fragment) {
            // Story clicks show a loading state on the tapped snippet and ask the view model for
            // story details using the action's postBody; other clicks keep the default handling.
            if (item?.clickAction?.actionData is OpenStoryClickActionData) {
                updateSnippetLoadingState(ProgressiveImageView.Status.LOADING, item.id)
                viewModel.getZStoryDetails(item.id, (item?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody)
            } else {
                super.onV2ImageTextSnippetType17ItemClicked(item)
            }
        }
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListContainer, view: View?) {
        super.onHorizontalRailImpression(horizontalRvData, view)
        // Only mixed pill rails are logged, matched case-insensitively against the enum name
        // through listType's string form.
        if (horizontalRvData.listType.toString().equals(SearchResultCurator.PillsListType.MIXED_PILLS.name, true)) {
            val tabID = fragment.getSearchTrackingHelperData()?.getTabSubTabID()
            val screenName = fragment.getSearchTrackingHelperData()?.screenName
            val appliedFilter = fragment.viewModel.currentlyAppliedFilters.toString()
            // The event carries tab and screen from the search tracking data, the current place's
            // id and type, and the applied filters as text in slot 10. Slots 3, 4 and 9 are sent
            // empty.
            val eventBuilder = AnalyticsEvent.builder()
            eventBuilder.eventName = "FilterRailImpression"
            eventBuilder.variable1 = tabID
            eventBuilder.variable2 = screenName
            eventBuilder.variable3 = ""
            eventBuilder.variable4 = ""
            eventBuilder.variable5 = LocationController.place?.placeId
            eventBuilder.variable6 = LocationController.place?.placeType
            eventBuilder.putVariable(9, "")
            eventBuilder.putVariable(10, appliedFilter)
            AnalyticsTracker.trackEvent(eventBuilder.build(), "")
        }
    }

    override fun onSnippetDismissed(extraData: ImageTextSnippetDataType24?) {
        super.onSnippetDismissed(extraData)
        fragment.adapter.let { adapter ->
            val adDataIndex = adapter.items.indexOfFirst { it is ImageTextSnippetDataType24 && (extraData == null || it === extraData) }
            if (adDataIndex != -1) {
                adapter.removeItemAt(adDataIndex)
            }
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        super.onToggleInteracted(data, sourceId)
        // With an old access token, the view model checks and updates the bookmark state.
        // Otherwise login starts, and no login starts when the SDK has no delegate.
        if (SpanTextUtils.hasOldAccessToken()) {
            fragment.viewModel.checkAndUpdateBookmarkState(data, sourceId)
        } else {
            val activity = fragment.activity!!
            OrderSDK.getInstance().sdkDelegate?.startLogin(activity, false, "")
        }
    }
}
