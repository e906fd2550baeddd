/*
 * Sends profile-screen analytics events for the ProfileTracker interface. The four events with no
 * payload go straight through FwAnalytics.trackEvent. The email-click and linked-profile-loaded
 * events are instead built with FwAnalyticsEvent.builder, routed to Firebase only, and carry one
 * property each. The methods share no state and can be called in any order.
 */
package user.profile.confirmation

import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import f.b.analytics.FwAnalytics
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty

class ProfileAnalyticsTracker : ProfileTracker {
    override fun trackUnlinkClicked() {
        FwAnalytics.trackEvent(FwEventName.PROFILE_UNLINK_CLICKED)
    }

    /**
     * The state string is attached under the FwEventProperties.STATE key through
     * FwEventProperty.create.
     */
    override fun trackEmailClicked(state: String) {
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.PROFILE_EMAIL_CLICKED.eventName
        event.sendToFirebase = true
        // CleverTap is switched off explicitly, so this event reaches Firebase only.
        event.sendToCleverTap = false
        event.track(
            listOf(
                FwEventProperty.create(
                    FwEventProperties.STATE,
                    state
                )
            )
        )
    }

    override fun trackRemoveCompanyClicked() {
        FwAnalytics.trackEvent(FwEventName.PROFILE_REMOVE_COMPANY_CLICKED)
    }

    /**
     * Unlike trackEmailClicked, the source property is attached by its string name through
     * createNamed.
     */
    override fun trackLinkedProfileLoaded(source: String) {
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.LINKED_USER_PROFILE_LOADED.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = false
        event.track(
            listOf(
                FwEventProperty.createNamed(
                    FwEventProperties.SOURCE.propertyName,
                    source
                )
            )
        )
    }

    override fun trackUnlinkCancelClicked() {
        FwAnalytics.trackEvent(FwEventName.PROFILE_UNLINK_CANCEL_CLICKED)
    }

    override fun trackRemoveCompanyCancelClicked() {
        FwAnalytics.trackEvent(FwEventName.PROFILE_REMOVE_COMPANY_CANCEL_CLICKED)
    }
}
