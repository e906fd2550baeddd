/*
 * Receives the loaded plan page data and turns it into the page's list, the showcase snackbar and
 * analytics. On success it rebuilds every adapter item from the response sections, may show the
 * red showcase, calls onPageDataLoaded, sends the load and view events, and finally hides
 * progress. On failure it switches the page's view state and logs a failed load. Both paths skip
 * their work when the page's communicator is null.
 */
package app.plan.page

import app.analytics2.AnalyticsEvent
import app.location.AnalyticsTracker
import app.location.CurrencyFormatter
import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import app.cache2.AppPreferences
import app.evdavan.items.TypedItem
import app.membership.model.benefit.GoldPlanListAdapter
import app.network.Callback
import app.utils.ResourceHelper
import app.bridge.AppUtils
import app.list.item.Typed
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.red.planpage.model.data.GoldPlanData
import com.application.zomato.red.planpage.model.data.Sections
import dialog.listeners.ShowcaseParams

class PlanPageCallback(private val page: GoldPlanPageViewModel) : Callback<GoldPlanData> {
    override fun onFailure(error: Throwable?) {
        if (page.communicator != null) {
            page.setViewState(1)
            val event = AnalyticsEvent.builder()
            event.eventName = "gold_plan_page_load_failed"
            event.variable1 = "gold_plan_page"
            event.send()
        }
    }

    override fun onSuccess(response: GoldPlanData) {
        if (page.communicator == null) {
            return
        }
        response.navigationHeader?.title?.text?.let {
            if (it.isNotEmpty()) {
                page.communicator?.showMessage(it)
            }
        }
        // pageSource is stored before the sections are built and is later sent with the viewed
        // tracking call.
        page.pageSource = response.trackingData
        val adapter: GoldPlanListAdapter = page.createAdapter() as GoldPlanListAdapter
        val items = mutableListOf<Typed>()
        response.shouldUsePaymentSDK
        val sections: ArrayList<Sections>? = response.sections
        sections?.forEach {
            // The current item count is passed in, so each section knows how many items come
            // before it. For example, after two sections of three items each, the third section
            // gets 6.
            val sectionItems = page.buildSectionItems(it, items.size)
            if (sectionItems.isEmpty()) {
                return@forEach
            }
            items.addAll(sectionItems)
        }
        sections?.let {
            // A bottom spacer is added whenever sections exist, unless the page was started for a
            // result without plan button data. For example, startForResult true with
            // planButtonData null adds no spacer.
            if (page.pageParams?.startForResult != true || page.planButtonData != null) {
                items.add(TypedItem(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)))
            }
        }
        // The whole list is replaced, so items from any earlier load are dropped.
        adapter.replaceItems(items)

        response.redConfig?.let {
            if (it.getIsUserRedEnabled()) {
                // Stays false when there is no showcase or no communicator; in that case the
                // loader is hidden instead of a snackbar being shown.
                var isNeedToShow: Boolean = false
                it.redShowcase?.let {
                    // sushi_green_500 is passed as the default color for the showcase action.
                    val color = AppUtils.parseColor(it.actionButtonColor, ResourceHelper.getColor(R.color.sushi_green_500))
                    val params = ShowcaseParams().apply {
                        title = it.showcaseTitle
                        message = it.showcaseDescription
                        actionListener = ShowcaseClickListener(page, it)
                        textColor = color
                        actionText = it.actionButtonText
                    }
                    page.communicator?.let { communicator ->
                        communicator.showSnackbar(params)
                        isNeedToShow = true
                    }
                }
                if (!isNeedToShow) {
                    page.communicator?.hideLoader()
                }
            }
        }
        page.onPageDataLoaded()

        val loadEvent = AnalyticsEvent.builder()
        loadEvent.eventName = "gold_plan_page_load_success"
        loadEvent.variable1 = "gold_plan_page"
        loadEvent.variable2 = response.trackingData ?: ""
        loadEvent.send()
        val chatEvent = AnalyticsEvent.builder()
        chatEvent.eventName = "GoldPlanPageChatShown"
        chatEvent.variable2 = "GoldPlanPage"
        chatEvent.send()
        val sessionManager = SessionManager.getInstance()
        val builder = ZAnalyticEvent.builder()
        builder.firebaseEnabled = true
        builder.eventName = "GoldPlanPageViewed"
        val userId = AppPreferences.getUid2()
        builder.eventData.putAll(mapOf(Pair("UserID", userId), Pair("CityID", ZomatoApp.getInstance().retryCount)))
        val event = builder.build()
        sessionManager.sendEvent(event)
        // An empty title is sent when no plan button data is set.
        AnalyticsTracker.trackGoldPlanViewed(page.pageSource, page.planButtonData?.title ?: "", CurrencyFormatter.isLoggedIn())
        // Progress is hidden only after every event has been sent.
        page.communicator?.hideProgress()
    }

}
