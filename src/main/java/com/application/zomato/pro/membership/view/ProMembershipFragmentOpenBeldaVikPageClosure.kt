/*
 * Launches BeldaVikActivity with the tracked thank-you page and tracking bundle, passing null as
 * the third argument. After the launch call, it publishes an event carrying PageKeyProviderC on
 * the shared event bus.
 */
package com.application.zomato.pro.membership.view

import android.app.Activity
import app.events.Event
import app.events.EventBusImpl
import app.location.PageKeyProviderC
import com.application.zomato.red.thankyoupage.BeldaVikActivity
import pro.membership.state.ThankYouTrackData

class ProMembershipFragmentOpenBeldaVikPageClosure(
    private val thankYouData: ThankYouTrackData
) : Function1<Activity, Unit> {

    override fun invoke(activity: Activity) {
        BeldaVikActivity.launch(
            activity,
            thankYouData.thankYouPage,
            null,
            thankYouData.trackBundle
        )
        EventBusImpl.publish(Event(PageKeyProviderC))
    }
}
