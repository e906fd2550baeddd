/*
 * Sends two fixed analytics events through a SimpleEvent builder.
 */
package app.feed.post

import app.analytics2.SimpleEvent

object PostAnalytics {
    fun trackSessionBegin() {
        trackEvent("feed_session_begin", "profile_home", "feed_session_begin")
    }

    fun trackCoverPhotoChange(triggerIdentifier: String, photoId: String) {
        trackEvent("profile_changed_cover_photo", "prev_edit_profile_trigger", triggerIdentifier, photoId, "photo", "passive")
    }

    /**
     * Each parameter is copied to a differently named builder field: for a cover photo change,
     * action gets "prev_edit_profile_trigger", extra the triggerIdentifier, detail the photoId,
     * value "photo", category "passive", and label the empty tag.
     */
    private fun trackEvent(action: String, extra: String, detail: String, label: String = "", value: String = "", category: String = "", tag: String = "") {
        val eventBuilder = SimpleEvent.builder()
        eventBuilder.eventName = action
        eventBuilder.category = category
        eventBuilder.action = extra
        eventBuilder.extra = detail
        eventBuilder.detail = label
        eventBuilder.value = value
        eventBuilder.label = tag
        eventBuilder.send()
    }
}
