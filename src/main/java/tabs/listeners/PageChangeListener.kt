/*
 * Handles page changes in the TabsFragment's ViewPager by logging selection and tap events,
 * notifying the fragment's host callbacks, and refreshing the search bar and filter count. The
 * shared Ref.IntRef holds the last selected page, so sub-tab events are logged only when the
 * position changes. onPageScrolled replays the first settled scroll as a selection, because no
 * selection callback arrives for the page shown first.
 */
package tabs.listeners

import androidx.viewpager.widget.ViewPager
import app.analytics5.CleverTapTracker
import app.home.controls.EventTracker
import app.location.core.LocationController
import app.location.AnalyticsTracker as TrackerHelper
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.data.PageTypeEnum
import f.j.b.f.h.a.um
import kotlin.jvm.internal.Ref

class PageChangeListener(private val fragment: TabsFragment, private val lastPage: Ref.IntRef) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Cleared after the first replay, so later settled scrolls do not run selection again.
     */
    private var awaitingInitialScroll = true

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The first settled scroll callback stands for the selection of the initial page
        if (awaitingInitialScroll && positionOffset == 0f && positionOffsetPixels == 0) {
            onPageSelected(position)
            awaitingInitialScroll = false
        }
    }

    override fun onPageSelected(position: Int) {
        // An equal position, such as a replay of the page already recorded, skips only the sub-tab
        // events below; the later steps still run.
        if (lastPage.element != position) {
            val tracker = EventTracker
            tracker.trackEvent("SubTabSelected", fragment.tabId
                    ?: "", fragment.subtabs?.let { um.J1(it, position) }?.getPageType()?.pageType
                    ?: "", EventTracker.selectedTabId, LocationController.place?.placeId
                    ?: "", LocationController.place?.placeType ?: "")

            fragment.subtabs?.let { um.J1(it, position) }?.let {
                val subTabId = it.getPageType().pageType
                val extras = HashMap<String, String>()
                extras["previous_sub_tab_id"] = EventTracker.selectedTabId ?: ""
                tracker.trackTap(it, extras)
                // Kept so the next selection can send this id as previous_sub_tab_id.
                EventTracker.selectedTabId = subTabId
            }
        }
        fragment.trackTap("scrolling_tab_button_tapped")

        // Only the editorial videos, collections and events pages map to a label. Any other page
        // type yields an empty string, and then no event is sent.
        val analyticsButtonData = when (fragment.subtabs?.get(position)?.getPageType()?.pageType ?: "") {
            PageTypeEnum.PAGE_EDITORIAL_VIDEOS.pageType -> "Cytania"
            PageTypeEnum.PAGE_COLLECTIONS.pageType -> "Collections"
            PageTypeEnum.PAGE_EVENTS.pageType -> "Events"
            else -> ""
        }
        if (analyticsButtonData.isNotEmpty()) {
            val event = TrackerHelper.createEvent("O2_Top_Nav_Bar_Tapped")
            event.putProperty("Button_Clicked", analyticsButtonData)
            CleverTapTracker.trackEvent(event)
        }

        fragment.hostCallbacks?.onSubTabSelected(position, fragment.subtabs?.getOrNull(position)?.getPageType())
        lastPage.element = position

        fragment.updateSearchBarState()
        fragment.updateFilterCount()
    }

}
