/*
 * When invoked, records a successful plan page load through three channels. It sends a
 * page_success event on the given tracking holder with source as var9, then a plan-viewed event
 * carrying the backend page type and login state. Last, it sends a GoldPlanPageViewed event with
 * user and city IDs through the session manager to Firebase and AppsFlyer.
 */
package com.application.zomato.pro.membership.domain

import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import app.cache2.AppPreferences
import f.b.b.a.tracking.TrackingHolder
import app.location.AnalyticsTracker
import app.location.CurrencyFormatter
import app.location.TrackingDispatcher
import com.application.zomato.app.ZomatoApp

class ProMembershipTrackingHelperTrackPageLoadSuccessClosure(
        val trackingDataProvider: TrackingHolder,
        val source: String,
        val backendPageType: String
): () -> Unit {
    override fun invoke() {
        TrackingDispatcher.trackEvents(trackingDataProvider,  "page_success", mapOf(
                "var9" to source
        ))
        val zomatoApp = ZomatoApp.getInstance()
        AnalyticsTracker.trackGoldPlanViewed(backendPageType, "", CurrencyFormatter.isUserLoggedIn());
        // If SessionManager has no instance, this last event is skipped without error.
        SessionManager.getInstance()?.sendEvent(
                ZAnalyticEvent.builder().apply {
                    firebaseEnabled = true
                    appsflyerEnabled = true
                    eventName = "GoldPlanPageViewed"
                    eventData = hashMapOf<String, Any>("UserID" to AppPreferences.getUid2(),
                            "CityID" to zomatoApp.cityId)
                }.build()
        )
    }
}
