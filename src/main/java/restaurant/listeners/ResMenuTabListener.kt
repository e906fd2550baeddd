/*
 * Keeps the restaurant page's tab content, tab title colours and analytics in step with the
 * TabLayout selection. TabLayout reports the old tab as unselected before it reports the new one
 * as selected, so onTabUnselected stores the old position in selectedTabIndex and the old tab id
 * in lastQuery. onTabSelected then uses these for the slide direction and the tracked previous
 * query. Tab ids are compared ignoring case, and only "review" and "menu" have views of their own.
 */
package restaurant.listeners

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.utils.ResourceHelper
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.ReviewInteractionSource
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.applyTabVisibility
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class ResMenuTabListener(val activity: ResMenuCartActivity) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting the current tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) { /*Not required*/
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // This is -1 when there is no tab; otherwise onTabSelected later reads it as the previous
        // position.
        activity.selectedTabIndex = tab?.position ?: -1

        tab?.let {
            val tabData =
                activity.pagerAdapter?.tabs?.getOrNull(it.position)
            tabData?.id?.let { tabDataId ->
                activity.lastQuery = tabDataId

                // Leaving the review tab slides its container out, and leaving the menu tab hides
                // the menu extras.
                if (tabDataId.equals("review", true)) {
                    ResMenuCartActivity.animateContainerSlide(activity, false)
                }

                if (tabDataId.equals("menu", true)) {
                    activity.binding?.let { activityBinding ->
                        activityBinding.menuExtras?.visibility = View.GONE
                    }
                }
            }
        }

        // The unselected tab's title goes back to the idle colour and the tab loses its
        // background; a custom view without a title view only loses the background.
        tab?.customView?.let {
            it.findViewById<ZTextView>(R.id.title)?.setTextColor(
                ResourceHelper.getColor3(R.color
                    .color_sushi_300))
            it.background = null
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The selected tab's title takes the selected colour, the counterpart of the reset in
        // onTabUnselected.
        tab?.customView?.let {
            it.findViewById<ZTextView>(R.id.title)?.setTextColor(ResourceHelper.getColor3(R.color.tab_item_selected_text))
        }

        tab?.let { tabObject ->
            val pos = tabObject.position
            activity.pagerAdapter?.tabs?.getOrNull(pos)?.let { tabDataHeader ->
                tabDataHeader.id?.let { tabDataId ->
                    if (tabDataId.equals("review", true)) {
                        // The review tab shows the review container, hides the menu view and
                        // slides the container in.
                        activity.binding?.let { activityBinding ->
                            activityBinding.reviewContainer?.visibility = View.VISIBLE
                            activityBinding.menuView?.visibility = View.GONE
                        }

                        ResMenuCartActivity.animateContainerSlide(activity, true)
                        // An interaction source of RATING_ICON, set elsewhere, is kept for this
                        // one event; any other source is reported as TAB_ICON.
                        if (activity.reviewInteractionSource !=
                            ReviewInteractionSource
                                .RATING_ICON
                        ) {
                            activity.reviewInteractionSource = ReviewInteractionSource.TAB_ICON
                        }
                    } else {
                        // Other tabs pass the adapter items and the tab id to applyTabVisibility.
                        // A non-null result is the position to refresh, and the card at that
                        // position is sent as the payload if it is a V2RestaurantCardDataType4,
                        // otherwise null.
                        activity.adapter?.items?.let {
                            applyTabVisibility(it, tabDataId)?.let {
                                activity.adapter?.apply {
                                    notifyItemChanged(
                                        it,
                                        (getItemOrNull(
                                            it) as?
                                                V2RestaurantCardDataType4)?.apply {
                                            // This is true when moving right, e.g. from tab 1 to
                                            // tab 3 (3 > 1), and false when moving left or staying
                                            // at the same index.
                                            slideOutBlocks = pos > activity.selectedTabIndex
                                        })
                                }
                            }
                        }
                    }

                    // Only the menu tab shows the menu view and its extras; every other tab hides
                    // the menu view, including review, which already hid it.
                    if (tabDataId.equals("menu", true)) {
                        activity.binding?.let { activityBinding ->
                            activityBinding.menuView?.visibility = View.VISIBLE
                            activityBinding.menuExtras?.visibility = View.VISIBLE
                        }
                    } else {
                        activity.binding?.let { activityBinding ->
                            activityBinding.menuView?.visibility = View.GONE
                        }
                    }
                    activity.viewModel?.selectedTabId = tabDataId

                    // add analytics event
                    val resId = activity.initModel2?.resId?.toString() ?: ""
                    val prevTabId = activity.lastTabId
                    val prevTabQuery = activity.lastQuery
                    val interactionSource = activity.reviewInteractionSource.source

                    AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
                        .setEventName("ResPageTabSelected")
                        .setVariable1(resId)
                        .setVariable2(prevTabId)
                        .setVariable3(prevTabQuery)
                        .setVariable4(tabDataId)
                        .setVariable5(interactionSource).build(), "")
                    // The source is reset after tracking, so a RATING_ICON source counts for a
                    // single selection only.
                    activity.reviewInteractionSource = ReviewInteractionSource
                        .TAB_ICON
                }
            }
        }
    }
}
