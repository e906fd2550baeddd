/*
 * Builds and sends a ProPlanPageLoadFailed analytics event whose first variable holds the init
 * model's deep-link parameters, flattened to one string.
 */
package com.application.zomato.pro.common

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import app.analytics2.AnalyticsEvent
import app.common.helpers.ListUtils

class ProTrackingHelperTrackPageLoadFailureClosure(private val initModel: ProHomePageInitModel) : () -> Unit {
    override fun invoke() {
        val builder: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.builder()
        builder.eventName = "ProPlanPageLoadFailed"
        builder.variable1 = ListUtils.mapToString(initModel.deeplinkParams)
        // The event is sent here, after its name and variable are set.
        builder.send()
    }
}
