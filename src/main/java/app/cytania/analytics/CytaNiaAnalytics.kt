/*
 * Builds and sends analytics events for restaurant page visits and for sneak-peek video playback,
 * sharing and page-away actions. Every track method except trackVisitedRestaurantPage turns its
 * arguments into strings and passes them by position to trackEvent. trackEvent fills up to six
 * variable slots of an AnalyticsEvent builder and sends it. trackVisitedRestaurantPage fills a
 * SimpleEvent builder with fixed labels instead. Integer page types become names through
 * pageTypeName, or become full event names in the auto-play and auto-pause methods. The object
 * keeps no state, so calls can come in any order.
 */
package app.cytania.analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.SimpleEvent
import com.zomato.commons.common.CoreKit
import app.config.token.NetworkUtils

object CytaNiaAnalytics {

    /**
     * Slots a caller does not pass default to the empty string, so shorter calls leave the
     * trailing slots empty rather than null.
     */
    fun trackEvent(
        eventName: String?,
        variable1: String? = "",
        variable2: String? = "",
        variable3: String? = "",
        variable4: String? = "",
        variable5: String? = "",
        variable6: String? = "",
    ) {
        AnalyticsEvent.builder().also {
            it.eventName = eventName
            it.variable1 = variable1
            it.variable2 = variable2
            it.variable3 = variable3
            it.variable4 = variable4
            it.variable5 = variable5
            it.variable6 = variable6
        }.send()
    }

    /**
     * Records a tap that opens a restaurant page, with the trigger page as category and the
     * restaurant id as a string in extra.
     */
    fun trackVisitedRestaurantPage(triggerPage: String, resId: Int) {
        SimpleEvent.builder().also {
            it.eventName = "visited_restaurant_page"
            it.category = triggerPage
            it.action = "tapped_restaurant"
            it.detail = "restaurant"
            it.extra = resId.toString()
            it.value = "button_tap"
        }.send()
    }

    // Page type codes: 1 = home page, 2 = editorial, 3 = restaurant
    fun pageTypeName(pageType: Int?) = when (pageType) {
        // A null or unlisted page type, such as 0 or 4, falls through to "other".
        1 -> "homepage"
        2 -> "editorial"
        3 -> "restaurant"
        else -> "other"
    }

    fun trackVideoAutoPause(
        pageType: Int,
        id: Int,
        mediaURL: String,
        time: Long,
        muted: Boolean,
        totalLength: String
    ) {
        // An unlisted page type gives an empty event name, and the event is still sent; for
        // example, pageType 4 sends "" with the other five fields filled.
        val name = when (pageType) {
            1 -> "sneak_peek_video_homepage_auto_pause"
            2 -> "sneak_peek_video_editorial_auto_pause"
            3 -> "sneak_peek_video_restaurant_auto_pause"
            else -> ""
        }
        // Slot order is id, media URL, playback time, mute state and total length; variable6 keeps
        // its empty default.
        trackEvent(
            name,
            id.toString(),
            mediaURL,
            time.toString(),
            if (muted) "mute" else "unmute",
            totalLength
        )
    }

    fun trackVideoAutoPlay(
        pageType: Int,
        id: Int,
        mediaURL: String,
        time: Long,
        muted: Boolean,
        totalLength: String
    ) {
        // Uses the same page-type mapping and slot order as trackVideoAutoPause; only the
        // event-name suffix differs.
        val name = when (pageType) {
            1 -> "sneak_peek_video_homepage_auto_play"
            2 -> "sneak_peek_video_editorial_auto_play"
            3 -> "sneak_peek_video_restaurant_auto_play"
            else -> ""
        }
        trackEvent(
            name,
            id.toString(),
            mediaURL,
            time.toString(),
            if (muted) "mute" else "unmute",
            totalLength
        )
    }

    /**
     * The flag picks the page name, so any non-restaurant call is recorded as homepage, and slots
     * four to six stay empty.
     */
    fun trackDetailPageAway(id: Int, time: Long, isRestaurant: Boolean) =
        trackEvent(
            "sneak_peak_detail_page_away",
            id.toString(),
            time.toString(),
            (if (isRestaurant) "restaurant" else "homepage"),
        )

    fun trackShare(id: Int, deepLink: String, pageType: Int) =
        trackEvent("sneak_peek_share", id.toString(), deepLink, pageTypeName(pageType))

    /**
     * Reads a network description from the application context on every call and places it after
     * the page name.
     */
    fun trackVideoError(id: Int, mediaURL: String, pageType: Int) = trackEvent(
        "senak_peek_video_error",
        id.toString(),
        mediaURL,
        pageTypeName(pageType),
        NetworkUtils.getNetworkDescription(CoreKit.getInstance().applicationContext)
    )

    /**
     * Fills all six slots, with the page name after the network description, which is the reverse
     * of the order in trackVideoError.
     */
    fun trackVideoLag(id: Int, mediaUrl: String, time: Long, resolution: String, pageType: Int) =
        trackEvent(
            "sneak_peak_video_lag",
            id.toString(),
            mediaUrl,
            time.toString(),
            resolution,
            NetworkUtils.getNetworkDescription(CoreKit.getInstance().applicationContext),
            pageTypeName(pageType)
        )

    fun trackVideoScreenMode(id: Int, mediaUrl: String, pageType: Int, isFullscreen: Boolean) =
        trackEvent(
            "sneak_peek_video_screen_mode",
            id.toString(),
            mediaUrl,
            pageTypeName(pageType),
            if (isFullscreen) "fullscreen" else "normal"
        )

    /**
     * Screen mode comes before page name here, while trackVideoScreenMode puts the page name
     * first, so slots three and four mean different things in the two events.
     */
    fun trackVideoSound(
        id: Int,
        mediaUrl: String,
        pageType: Int,
        isFullscreen: Boolean,
        isUnmuted: Boolean,
        time: Long
    ) = trackEvent(
        "sneak_peek_video_sound",
        id.toString(),
        mediaUrl,
        if (isFullscreen) "fullscreen" else "normal",
        pageTypeName(pageType),
        if (isUnmuted) "unmute" else "mute",
        time.toString()
    )

    fun trackViewClick(id: Int, mediaURL: String, pageType: Int) =
        trackEvent("sneak_peek_view_click", id.toString(), mediaURL, pageTypeName(pageType))
}
