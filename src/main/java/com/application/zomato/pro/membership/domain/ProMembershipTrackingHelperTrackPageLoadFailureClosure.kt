/*
 * When invoked, sends a gold_plan_page_load_failed event for the membership page, with the given
 * source as var9 and an empty second argument.
 */
package com.application.zomato.pro.membership.domain

import app.analytics.AnalyticsTracker
import app.uikit.TrackingHelper
import java.util.HashMap

class ProMembershipTrackingHelperTrackPageLoadFailureClosure(
        val source: String?
): () -> Unit {

    override fun invoke() {
        val map = HashMap<String, Any?>()
        map["ename"] = "gold_plan_page_load_failed"
        map["var1"] = "membership_page"
        map["var9"] = source
        AnalyticsTracker.trackEvent(TrackingHelper.buildEvent(map as HashMap<String, Any>), "")
    }
}
