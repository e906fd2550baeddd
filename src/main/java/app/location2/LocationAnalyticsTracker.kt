/*
 * Turns user actions in the location flow and the location search screen into analytics events and
 * passes them on to AnalyticsTracker. Most tracking methods follow the same steps. They start an
 * event from LocationAnalytics, set the event name from one of the private constants, and put the
 * session id in variable4. They then fill variable5, variable6 and the numbered slots with place,
 * city, coordinate and flow details, and build and send the event. The LocationSearchCallback
 * overrides at the end map each search-screen callback onto one of these methods and supply
 * defaults for the arguments the callbacks do not carry. The class keeps no mutable state, so its
 * methods can be called in any order and from any number of screens.
 */
package app.location2

import android.location.Location
import app.core.android.ordering.location.tracking.LocationSearchCallback
import app.analytics.AnalyticsTracker
import app.location.LocationAnalytics
import app.location.core.tracker.LocationTracker
import app.locationsearch.SearchState
import app.network.GsonWrapper
import app.util.booleanToString
import app.util.safeString
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng

/**
 * Implements both LocationTracker and LocationSearchCallback, so one instance can serve the map or
 * address flow and the search screen, and both report through the same event layouts.
 */
class LocationAnalyticsTracker : LocationTracker, LocationSearchCallback {
    /**
     * Each constant below is the event name that one tracking method writes into eventName;
     * renaming a value changes the name the analytics backend receives for that action.
     */
    private val pageViewedEvent =  "LocationPageViewed"
    private val searchClosedEvent = "SearchLocationClosedTapped"
    private val searchBarTappedEvent = "SearchLocationSearchBarTapped"
    private val searchSuccessEvent = "SearchLocationSearchSuccess"
    private val searchFailedEvent = "SearchLocationSearchFailed"
    private val preLoadedResultsTappedEvent = "SearchLocationPreLoadedResultsTapped"
    private val searchResultsTappedEvent = "SearchLocationSearchResultsTapped"
    private val currentLocationTappedEvent = "SearchLocationCurrentLocationTapped"
    private val currentLocationGpsStatusEvent = "SearchLocationCurrentLocationGPSStatus"
    private val addAddressTappedEvent = "SearchLocationAddAddressTapped"
    private val mapApiSuccessEvent = "LocationMapScreenAPISuccess"
    private val mapApiFailedEvent = "LocationMapScreenAPIFailed"
    private val selectorFieldTappedEvent = "LocationMapScreenSelectorFieldTapped"
    /**
     * The text-field tap event and the end-typing event below are both produced by
     * trackLocationTextField, which picks one of them from its isFocused flag.
     */
    private val locationTextFieldTapEvent = "LocationMapScreenLocationTextFieldTap"
    private val locationFieldEndTypingEvent = "LocationMapScreenLocationFieldDidEndTyping"
    private val changeLocationButtonTappedEvent = "LocationMapScreenChangeLocationButtonTapped"
    private val nickNameSelectedEvent = "LocationMapScreenNickNameSelected"
    private val nextTappedEvent = "LocationMapScreenNextTapped"
    private val pinMovedEvent = "LocationMapScreenPinMoved"
    private val addAddressApiSuccessEvent = "LocationAddAddressAPISuccess"
    private val addAddressApiFailedEvent = "LocationAddAddressAPIFailed"
    /**
     * The geocode prompt events here are chosen in trackGeocodePrompt by its type string,
     * "impression" for shown and "click" for tapped.
     */
    private val geocodePromptShownEvent = "LocationGeocodePromptShown"
    private val geocodePromptTappedEvent = "LocationGeocodePromptTapped"
    private val onAddAddressEvent = "LocationOnAddAddressEvent"
    private val mapPagePromptImpressionEvent = "LocationMapPagePromptImpression"
    /**
     * No method has its own override for this event; only onMoreOptionsClicked uses it, by passing
     * it to the generic trackEvent.
     */
    private val moreOptionsTappedEvent = "SearchLocationMoreOptionsTapped"

    override fun trackPageViewed(
        sessionId: String, resId: String, searchSource: LocationSearchSource?) {
        // This is the only method that starts from createPlaceEvent rather than createBaseEvent,
        // so the page-view event starts from a different base than the other events.
        val event = LocationAnalytics.createPlaceEvent()
            .apply {
                eventName = pageViewedEvent
                variable4 = sessionId
                putVariable(13, resId)
                // The search source is optional, and a null source passes null into slot 14.
                // onScreenOpen always sends null here and an empty resId.
                putVariable(14, searchSource?.source)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackSearchResult(result: SearchState,
                                   s: String?,
                                   sessionId: String,
                                   trackingPageType: String,
                                   fromCache: Boolean?
    ) {
        // A single SearchState gives one of two events. On success, slot 8 holds the result count
        // as text. On failure, slot 8 holds the error code and slot 9 the message. Slots 4 to 7
        // have the same layout in both branches, so success and failure rows can be lined up.
        if (result.success) {
            val event = LocationAnalytics.createBaseEvent()
                .apply {
                    eventName = searchSuccessEvent
                    variable4 = sessionId
                    variable5 = trackingPageType
                    variable6 = result.query
                    putVariable(7, s)
                    // count is turned into text, so a search with 3 results sends "3", and a
                    // search with no results sends "0" as a success event, not a failure.
                    putVariable(8, result.count.toString())
                }.build()
            AnalyticsTracker.trackEvent(event, "")
        } else {
            val event = LocationAnalytics.createBaseEvent()
                .apply {
                    eventName = searchFailedEvent
                    variable4 = sessionId
                    variable5 = trackingPageType
                    variable6 = result.query
                    putVariable(7, s)
                    putVariable(8, result.errorCode)
                    putVariable(9, result.message)
                }.build()
            AnalyticsTracker.trackEvent(event, "")
        }
    }

    override fun trackNickNameSelected(
        sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String,
        nickName: String?
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = nickNameSelectedEvent
                variable4 = sessionId
                // The origin is written as the a and b members joined by a comma, so a=1.5 and
                // b=2.25 give "1.5,2.25". A null origin gives an empty string, not "null,null".
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                // variable6 and slots 7 to 14 have the same layout in trackNickNameSelected,
                // trackChangeLocationTapped, trackLocationTextField, trackSelectorFieldTapped,
                // trackNextTapped, trackPinMoved and trackEvent. Any change to one should be made
                // to all of them.
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                // A null city id passes null through the safe call instead of the text "null".
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
                putVariable(15, nickName)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackSearchBarTapped(
        originPage: String?,
        sessionId: String,
        trackingPageType: String,
        userLocation: String?
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = searchBarTappedEvent
                variable4 = sessionId
                variable5 = trackingPageType
                // originPage goes into variable6 and userLocation into slot 14, leaving slots 7 to
                // 13 unset. onSearchQueryTracked passes the typed query as userLocation.
                variable6 = originPage
                putVariable(14, userLocation)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackCurrentLocationTapped(
        sessionId: String,
        trackingPageType: String,
        placeType: String?,
        flow: String
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = currentLocationTappedEvent
                variable4 = sessionId
                variable5 = trackingPageType
                variable6 = flow
                // The place type goes into slot 14. onAutoDetectLocationClicked passes its source
                // argument into this slot.
                putVariable(14, placeType)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackGpsStatus(locationObj: Location?, sessionId: String, trackingPageType: String) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = currentLocationGpsStatusEvent
                variable4 = sessionId
                variable5 = trackingPageType
                // When there is no Location, the coordinates and the slots 7 and 8 below are sent
                // as empty strings, so a missing fix can still be counted by session.
                variable6 = if (locationObj != null) "${locationObj.latitude},${locationObj.longitude}" else ""
                // time and accuracy come from android.location.Location and are sent as text, for
                // example an accuracy of 12.0f becomes "12.0".
                putVariable(7, locationObj?.time?.toString() ?: "")
                putVariable(8, locationObj?.accuracy?.toString() ?: "")
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackAddAddressTapped(sessionId: String, locationSearchType: String?) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = addAddressTappedEvent
                variable4 = sessionId
                putVariable(14, locationSearchType)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackMapApiSuccess(
        sessionId: String, latLng: ZLatLng, zomatoCity: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String,
        poiSourceAddressType: String?,
        isLocationChanged: Boolean
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = mapApiSuccessEvent
                variable4 = sessionId
                // latLng is non-null here, so there is no empty fallback as there is for the
                // nullable origins elsewhere.
                variable5 = "${latLng.a},${latLng.b}"
                variable6 = safeString(zomatoCity?.place?.placeId)
                putVariable(7, safeString(zomatoCity?.place?.placeType))
                putVariable(8, safeString(zomatoCity?.place?.placeCellId))
                putVariable(9, booleanToString(zomatoCity?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, zomatoCity?.entityId?.toString())
                putVariable(13, zomatoCity?.entityType)
                putVariable(14, flowForTracking)
                putVariable(15, poiSourceAddressType)
                // poiId is turned into text with a plain toString after a safe call, so a null
                // location sends the text "null", not an empty value.
                putVariable(16, zomatoCity?.poiId.toString())
                // The location's pois are turned into JSON through the shared GsonWrapper instance
                // and sent whole in one slot.
                putVariable(17, GsonWrapper.gson.toJson(zomatoCity?.pois))
                // Sent as "true" or "false", unlike the "1"/"0" flags used by the selector and
                // next-tapped events.
                putVariable(18, isLocationChanged.toString())
            }.build()

        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackMapApiFailed(sessionId: String,
                                   latLng: ZLatLng,
                                   errorCode: String?,
                                   errorMessage: String?,
                                   flowForTracking: String, location: String?
    ) {
        // The failure event puts the error code in variable6 and the message, location text and
        // flow in slots 7 to 9, so it does not share the place-slot layout of the success event.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = mapApiFailedEvent
                variable4 = sessionId
                variable5 = "${latLng.a},${latLng.b}"
                variable6 = errorCode
                putVariable(7, errorMessage)
                putVariable(8, location)
                putVariable(9, flowForTracking)

            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackClickSearchResults(
        zomatoLocation: ZomatoLocation,
        query: String,
        zomatoCityId: Int,
        entryZomatoCityId: Int,
        sessionId: String,
        trackingPageType: String,
        fromCache: Boolean?
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = searchResultsTappedEvent
                variable4 = sessionId
                variable5 = trackingPageType
                variable6 = query
                putVariable(7, zomatoCityId.toString())
                putVariable(8, safeString(zomatoLocation.place?.placeId))
                putVariable(9, safeString(zomatoLocation.place?.placeType))
                putVariable(10, safeString(zomatoLocation.place?.placeCellId))
                // Slot 11 records only whether the tapped result carried coordinates, as "true" or
                // "false". Slot 16 carries the coordinates themselves, or an empty string when
                // there are none.
                putVariable(11, (zomatoLocation.latLng != null).toString())
                putVariable(12, zomatoLocation.entityId.toString())
                putVariable(13, zomatoLocation.entityType)
                putVariable(14, entryZomatoCityId.toString())
                putVariable(15, zomatoLocation.locationType)
                putVariable(16, if (zomatoLocation.latLng != null) "${zomatoLocation.latLng?.a},${zomatoLocation.latLng?.b}".toString() else "")
                // Title and subtitle are joined with ";;" into one slot, so "Home" and "Main
                // Street" become "Home;;Main Street".
                putVariable(17, zomatoLocation.displayTitle + ";;" + zomatoLocation.displaySubtitle)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackLocationUpdated(
        zomatoLocation: ZomatoLocation,
        sessionId: String
    ) {
        // Delegates to the saved-address edit tracker, so an update is reported under that
        // shared helper's event rather than an event defined here.
        LocationAnalytics.trackSavedAddressEdit(zomatoLocation, sessionId)
    }

    override fun trackSearchClosed(sessionId: String,
                                   pageType: String,
                                   zomatoCityId: Int,
                                   query: String
    ) {
        // Records the city id as text in slot 7 together with the query the user had typed when
        // closing search.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = searchClosedEvent
                variable4 = sessionId
                variable5 = pageType
                variable6 = query
                putVariable(7, zomatoCityId.toString())
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackPreLoadedResultsTapped(
        zomatoLocation: ZomatoLocation,
        identifier: String,
        zomatoCityId: Int,
        sessionId: String,
        trackingPageType: String,
        isHelperAddress: Boolean?,
        placeType: String?
    ) {
        // Preloaded results use their own layout. Address id and location id go into slots 8 and
        // 9, the identifier into 11 and the city id into 12. Slots 13 and 15 stay unset.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = preLoadedResultsTappedEvent
                variable4 = sessionId
                variable5 = trackingPageType
                variable6 = safeString(zomatoLocation.place?.placeId)
                putVariable(7, safeString(zomatoLocation.place?.placeType))
                // addressId is turned into text before safeString is applied.
                putVariable(8, safeString(zomatoLocation.addressId.toString()))
                putVariable(9, safeString(zomatoLocation.locationId.toString()))
                // isHelperAddress may be null; onAddressClicked always passes null here.
                putVariable(10, booleanToString(isHelperAddress))
                putVariable(11, identifier)
                putVariable(12, zomatoCityId.toString())
                putVariable(14, placeType)
                putVariable(16, zomatoLocation.poiId.toString())
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackChangeLocationTapped(
        sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String
    ) {
        // Same place-slot layout as trackNickNameSelected, without the nickname slot.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = changeLocationButtonTappedEvent
                variable4 = sessionId
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackAddAddressSuccess(
        sessionId: String, userAddress: UserAddress, originLatLng: ZLatLng?,
        entryZomatoCityId: Int?
    ) {
        // The add-address success event takes its place fields from the saved UserAddress, not
        // from a location object. Its id, entity and coordinates fill slots 10 to 14 and the entry
        // city id fills slot 16.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = addAddressApiSuccessEvent
                variable4 = sessionId
                // Unlike the let-based formatting in other methods, a null origin here gives the
                // text "null,null".
                variable5 = "${originLatLng?.a},${originLatLng?.b}"
                variable6 = safeString(userAddress.place?.placeId)
                putVariable(7, safeString(userAddress.place?.placeType))
                putVariable(8, safeString(userAddress.place?.placeCellId))
                putVariable(9, booleanToString(userAddress.place?.isO2Serviceablity))
                putVariable(10, userAddress.id.toString())
                putVariable(11, userAddress.entityId.toString())
                putVariable(12, userAddress.entityType.toString())
                putVariable(13, userAddress.latitude.toString())
                putVariable(14, userAddress.longitude.toString())
                // The entry city id is nullable and turned into text with plain toString, so null
                // sends "null".
                putVariable(16, entryZomatoCityId.toString())
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackAddAddressFailed(sessionId: String, originLatLng: ZLatLng?,
                                       flow: String,
                                       errorCode: String?, errorMessage: String?
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = addAddressApiFailedEvent
                variable4 = sessionId
                // Same origin formatting as the success event, so a null origin also gives
                // "null,null" here.
                variable5 = "${originLatLng?.a},${originLatLng?.b}"
                variable6 = errorCode
                putVariable(7, errorMessage)
                putVariable(8, flow)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    /**
     * Saving a location and updating one (trackLocationUpdated) report the same saved-address-edit
     * event through LocationAnalytics.
     */
    override fun trackLocationSaved(zomatoLocation: ZomatoLocation, sessionId: String) {
        LocationAnalytics.trackSavedAddressEdit(zomatoLocation,sessionId)
    }

    override fun trackLocationTextField(sessionId: String, originLatLng: ZLatLng?,
                                        location: ZomatoLocation?,
                                        zomatoCityId: Int?,
                                        entryZomatoCityId: Int?,
                                        flowForTracking: String,
                                        textFieldIdentifier: String,
                                        isFocused: Boolean,
                                        text: String
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                // The isFocused flag selects the event. Focusing the field sends the tap event,
                // and losing focus sends the end-typing event, with the current text in slot 16 in
                // both cases.
                eventName = if (isFocused) locationTextFieldTapEvent else locationFieldEndTypingEvent
                variable4 = sessionId
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
                putVariable(15, textFieldIdentifier)
                putVariable(16, text)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackSelectorFieldTapped(
        sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String,
        identifier: String,
        text: String,
        isShown: Boolean
    ) {
        // Same place-slot layout as the other map-screen events, with identifier, text and a shown
        // flag added in slots 15 to 17.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = selectorFieldTappedEvent
                variable4 = sessionId
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
                putVariable(15, identifier)
                putVariable(16, text)
                // isShown is encoded as "1" or "0", not through booleanToString.
                putVariable(17, if (isShown) "1" else "0")
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackNextTapped(
        sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String,
        source: String,
        entryLocationPlaceId: String,
        flag: Boolean
    ) {
        // The next-tapped event adds the source, the place id of the entry location and a flag to
        // the shared place-slot layout.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = nextTappedEvent
                variable4 = sessionId
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
                putVariable(15, source)
                putVariable(16, entryLocationPlaceId)
                // flag is sent as "1" for true and "0" for false.
                putVariable(17, if (flag) "1" else "0")
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    override fun trackPinMoved(
        sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String,
        newLatLng: ZLatLng,
        entryLocationPlaceId: String
    ) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                // The pin-moved event keeps the original origin in variable5 and writes the new
                // pin position into slot 15 in the same "a,b" form.
                eventName = pinMovedEvent
                variable4 = sessionId
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
                putVariable(15, "${newLatLng.a},${newLatLng.b}")
                // As in trackMapApiSuccess, poiId after a safe call is turned into text, so a null
                // location gives "null". The pois list is sent as JSON in slot 17.
                putVariable(16, location?.poiId.toString())
                putVariable(17, GsonWrapper.gson.toJson(location?.pois))
                putVariable(18, entryLocationPlaceId)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    /**
     * Generic event builder: the caller supplies the event name, and the slots 4 to 14 use the
     * shared place layout. onMoreOptionsClicked uses it to send an event that has no dedicated
     * method.
     */
    override fun trackEvent(
        event: String,
        sessionId: String,
        originLatLng: ZLatLng?,
        location: ZomatoLocation?,
        zomatoCityId: Int?,
        entryZomatoCityId: Int?,
        flowForTracking: String
    ) {
        val analyticsEvent = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = event
                variable4 = sessionId
                variable5 = originLatLng?.let { "${it.a},${it.b}".toString() }
                    ?: ""
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, booleanToString(location?.place?.isO2Serviceablity))
                putVariable(10, zomatoCityId?.toString())
                putVariable(11, entryZomatoCityId?.toString())
                putVariable(12, location?.entityId?.toString())
                putVariable(13, location?.entityType)
                putVariable(14, flowForTracking)
            }.build()
        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    override fun trackGeocodePrompt(type: String, isShown: Boolean, sessionId: String, selectedLatLng: ZLatLng?, selectedLocation: ZomatoLocation?) {
        // Only "impression" and "click" map to event names. Any other type leaves the event name
        // empty while the rest of the event is still filled and sent.
        val event = when (type) {
            "impression" -> geocodePromptShownEvent
            "click" -> geocodePromptTappedEvent
            else -> ""
        }

        // This method and trackMapPagePromptImpression finish with send() on the event itself,
        // instead of build() followed by AnalyticsTracker.trackEvent as the other methods do.
        LocationAnalytics.createBaseEvent()
            .apply {
                eventName = event
                variable4 = sessionId
                // A null selected position gives the text "null,null" through the string template.
                variable5 = "${selectedLatLng?.a},${selectedLatLng?.b}"
                variable6 = safeString(selectedLocation?.place?.placeId)
                putVariable(7, safeString(selectedLocation?.place?.placeType))
                putVariable(8, safeString(selectedLocation?.place?.placeCellId))
                // isShown is encoded as "1" or "0".
                putVariable(9, if (isShown) "1" else "0")
            }.send()
    }

    override fun trackMapPagePromptImpression(
        type: String,
        text: String,
        sessionId: String,
        originLatLng: ZLatLng?,
        location: ZomatoLocation?,
        zomatoCityId: Int,
        flow: String
    ) {
        // The prompt impression event also uses send(). The flow, city id, prompt type and prompt
        // text take slots 9 to 12, after the place slots 7 and 8.
        LocationAnalytics.createBaseEvent()
            .apply {
                eventName = mapPagePromptImpressionEvent
                variable4 = sessionId
                // A null origin gives "null,null", as in trackGeocodePrompt.
                variable5 = "${originLatLng?.a},${originLatLng?.b}"
                variable6 = safeString(location?.place?.placeId)
                putVariable(7, safeString(location?.place?.placeType))
                putVariable(8, safeString(location?.place?.placeCellId))
                putVariable(9, flow)
                putVariable(10, zomatoCityId.toString())
                putVariable(11, type)
                putVariable(12, text)
            }.send()
    }

    override fun trackOnAddAddress(sessionId: String, currentLocation: Location?,
                                   isGeocode: Boolean, isNetworkError: Boolean) {
        // The two boolean flags fill variable5 and variable6 through booleanToString, and the
        // device location fills slot 7.
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = onAddAddressEvent
                variable4 = sessionId
                variable5 = booleanToString(isGeocode)
                variable6 = booleanToString( isNetworkError)
                // The location is sent as one comma-joined string of three values in slot 7. For
                // example, 1.5, 2.25 and accuracy 10.0 give "1.5,2.25,10.0". With no location the
                // slot is an empty string.
                putVariable(7, if (currentLocation!=null) "${currentLocation?.latitude},${currentLocation?.longitude},${currentLocation?.accuracy}" else "")
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }

    // The search screen's events (LocationSearchCallback), reported as the location flow events
    // above; a missing session id is sent empty.

    override fun onTopSearchVisibilityChanged(result: SearchState, searchType: String, sessionId: String?, resultType: String, isO2Serviceable: Boolean?) {
        // searchType becomes the event's slot-7 value and resultType its tracking page type.
        // fromCache is always null from this path.
        trackSearchResult(result, searchType, sessionId.orEmpty(), resultType, null)
    }

    override fun onGPSPermissionClick(sessionId: String?, lastKnownLocation: Location?, alreadyGranted: Boolean, isPossiblyGranted: Boolean) {
        // A GPS permission click reuses the GPS status event with an empty tracking page type, so
        // it can be told apart from a location fetch only by that empty value.
        trackGpsStatus(lastKnownLocation, sessionId.orEmpty(), "")
    }

    override fun onLocationFetched(location: Location?, sessionId: String?, resultType: String) {
        // A fetched location sends the same GPS status event as a permission click, but with
        // resultType as the page type.
        trackGpsStatus(location, sessionId.orEmpty(), resultType)
    }

    override fun onSuggestedAddressSelected(location: ZomatoLocation, sessionId: String?) {
        // A chosen suggestion is reported as a location update, which ends up as the
        // saved-address-edit event.
        trackLocationUpdated(location, sessionId.orEmpty())
    }

    override fun onAutoDetectLocationClicked(sessionId: String?, resultType: String, source: String?, flow: String) {
        // The source argument goes into the place-type slot of the current-location event.
        trackCurrentLocationTapped(sessionId.orEmpty(), resultType, source, flow)
    }

    override fun onMoreOptionsClicked(location: ZomatoLocation, sessionId: String?) {
        // The location's own coordinates are used as the origin and its city id as the city id.
        // The entry city id is null and the flow is empty.
        trackEvent(moreOptionsTappedEvent, sessionId.orEmpty(), location.latLng, location, location.city?.id, null, "")
    }

    override fun onAddNewAddressClicked(sessionId: String?, source: String?) {
        trackAddAddressTapped(sessionId.orEmpty(), source)
    }

    override fun onSearchLocationResultClicked(location: ZomatoLocation, searchQuery: String?, resultCount: Int, position: Int, sessionId: String?, resultType: String, isO2Serviceable: Boolean?) {
        // A location without a city gets id 0. The same value fills both the city id and the entry
        // city id of the search-result event.
        val cityId = location.city?.id ?: 0
        trackClickSearchResults(location, searchQuery.orEmpty(), cityId, cityId, sessionId.orEmpty(), resultType, null)
    }

    override fun onAddressClicked(location: ZomatoLocation, identifier: String, position: Int, sessionId: String?, resultType: String, isO2Serviceable: Boolean?, source: String?) {
        // The city id falls back to 0 when the location has no city. isHelperAddress is null, and
        // source is passed as the place type in slot 14.
        trackPreLoadedResultsTapped(location, identifier, location.city?.id ?: 0, sessionId.orEmpty(), resultType, null, source)
    }

    override fun onScreenOpen(sessionId: String?, resultType: String, resultCount: Int, searchQuery: String?) {
        // Opening the screen sends a page view with an empty resId and no search source. The
        // result type, count and query are not forwarded.
        trackPageViewed(sessionId.orEmpty(), "", null)
    }

    override fun onSearchQueryTracked(query: String?, sessionId: String?, resultType: String, source: String?) {
        // The source becomes the origin page and the query goes into the user-location slot of the
        // search-bar event.
        trackSearchBarTapped(source, sessionId.orEmpty(), resultType, query)
    }
}
