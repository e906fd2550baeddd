/*
 * Handles a tap on a bottom navigation tab by updating the home view model and sending analytics.
 * In order, it sends profile session end or begin events when the tap leaves or enters the profile
 * tab. It then posts the tapped tab's click action to actionEvent if the tab changed, stores the
 * new id as currentTabId, and sends a tab_bar_button_tapped event and a CleverTap event. Each
 * check before the store compares the old currentTabId with the tapped id, so the order matters.
 */
package app.home.controls

import app.analytics.AnalyticsTracker
import app.analytics2.SimpleEvent
import app.analytics5.CleverTapTracker
import app.utils.Prefs
import app.location.AnalyticsTracker as TrackerHelper
import app.home.data2.HomeResponse2 as HomeResponse
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.TabEnum
import com.zomato.ui.lib.data.OpenStoryClickActionData

class TabSelectionHandler constructor(private val activity: HomeActivity) : BottomNavigationBar.OnTabClickListener {
    override fun onTabClicked(position: Int, tabId: String?, tabType: String?) {
        activity.viewModel.apply {
            val profileTab = TabEnum.TAB_TYPE_PROFILE
            // Fires only when leaving the profile tab for another tab. Re-tapping profile sends
            // nothing.
            if (currentTabId == profileTab.id && currentTabId != tabId) {
                val simpleEvent = SimpleEvent.builder().apply {
                    eventName = "profile_session_end"
                    category = "profile_home"
                    action = "profile_session_end"
                    extra = ""
                    detail = ""
                    value = ""
                    label = ""
                }
                simpleEvent.send()
            }
            // Fires when entering the profile tab from any other tab.
            if (tabId == profileTab.id && currentTabId != profileTab.id) {
                val simpleEvent = SimpleEvent.builder().apply {
                    eventName = "profile_session_begin"
                    category = "profile_home"
                    action = "profile_session_begin"
                    extra = ""
                    detail = ""
                    value = ""
                    label = ""
                }
                simpleEvent.send()
            }
            // Re-tapping the current tab skips the click action entirely.
            if (currentTabId != tabId && tabId != null) {
                getTabById(tabId)?.let { tab ->
                    tab.clickAction?.let { action ->
                        val actionData = action.actionData as? OpenStoryClickActionData
                        if (actionData != null) {
                            // Each story version keeps its own display counter in Prefs.
                            val storyKey = "story_version_" + actionData.version
                            val displayCount = Prefs.getInt(storyKey, 0)

                            // Example: a stored count of 1 with displayCount 2 raises the counter
                            // to 2 and posts the action. The next change to this tab finds 2 < 2
                            // false and posts nothing. A null displayCount allows one showing.
                            if (displayCount < (actionData.displayCount ?: 1)) {
                                Prefs.putInt(storyKey, displayCount + 1)
                                actionEvent.value = action
                            }
                        } else {
                            // Actions that do not open a story are posted on every change to this
                            // tab.
                            actionEvent.value = action
                        }
                    }
                }
            }
            // This must come after the checks above, which read the previous id.
            currentTabId = tabId!!

            val simpleEvent = SimpleEvent.builder().apply {
                eventName = "tab_bar_button_tapped"
                category = "home_tab"
                action = tabType ?: ""
                label = position.toString()
                value = "button_tap"

                // Example: extra is "1" only when the stored home response has red enabled. A
                // missing resource, response or red data gives "0".
                if (TabEnum.TAB_TYPE_MEMBERSHIP.id == tabId) {
                    detail = "gold_member"
                    val resource = homeRepo.homeLiveData.value
                    val response = resource?.data as HomeResponse?
                    val redData = response?.redData
                    extra = if (resource != null && response != null && redData?.isUserRedEnabled == true) "1"
                    else "0"
                }
                // For Go Out, this CleverTap event is sent while the builder is still running, so
                // it goes out before tab_bar_button_tapped and in addition to the general
                // CleverTap event sent below.
                if (TabEnum.TAB_TYPE_GOOUT.id == tabId) {
                    CleverTapTracker.trackEvent(TrackerHelper.createEvent("Bottom_Nav_Bar_Tapped").apply {
                        putProperty("Button_Clicked", "GO OUT")
                        putProperty("Button_Rank", "TAB_TYPE_GOOUT")
                    })
                }
            }
            simpleEvent.send()

            // Clevertap event
            CleverTapTracker.trackEvent(TrackerHelper.createEvent("Bottom_Nav_Bar_Tapped").apply {
                putProperty("Button_Clicked", tabId)
                putProperty("Button_Rank", position)
            })
        }
    }
}
