/*
 * Each time it is invoked as a no-argument function, sends a share_snippet_share_tap event through
 * the given tracking holder.
 */
package com.application.zomato.pro.membership.domain

import f.b.b.a.tracking.TrackingHolder
import app.location.TrackingDispatcher

class ProMembershipTrackingHelperTrackShareSnippetShareTapClosure(val trackingDataProvider: TrackingHolder) : () -> Unit {
    override fun invoke() {
        TrackingDispatcher.trackEvents(trackingDataProvider, "share_snippet_share_tap")
    }
}
