/*
 * Declares one tracking call for each step of the location flow, so screens can report without
 * knowing the analytics backend. Every method takes the session id. Many also take the same map
 * context: origin point, location, zomato and entry city ids, and flow name. Nullable parameters
 * mean a caller may report a step before that data is known.
 */
package app.location.core.tracker

import android.location.Location
import app.locationsearch.SearchState
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng

/**
 * Receives each step of the location flow (search, map, address form) for tracking; the
 * analytics implementation reports one event per call.
 */
interface LocationTracker {
    /**
     * searchSource is nullable, so a page view can be tracked without knowing where the search was
     * opened from.
     */
    fun trackPageViewed(sessionId: String, resId: String, searchSource: LocationSearchSource?)

    /**
     * fromCache is a nullable Boolean, so an implementation has three cases to handle: cached,
     * live and unknown.
     */
    fun trackSearchResult(result: SearchState, s: String?, sessionId: String, trackingPageType: String, fromCache: Boolean?)

    /**
     * This is the first method that takes the shared map context. Here the nick name, which may be
     * null, is added to it.
     */
    fun trackNickNameSelected(sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String, nickName: String?)

    fun trackSearchBarTapped(originPage: String?, sessionId: String, trackingPageType: String, userLocation: String?)

    fun trackCurrentLocationTapped(sessionId: String, trackingPageType: String, placeType: String?, flow: String)

    /**
     * locationObj is nullable, so a GPS status can be reported with no location at hand.
     */
    fun trackGpsStatus(locationObj: Location?, sessionId: String, trackingPageType: String)

    fun trackAddAddressTapped(sessionId: String, locationSearchType: String?)

    /**
     * This pairs with trackMapApiFailed. Success carries the resolved place and whether the
     * location changed; failure carries a nullable error code and message.
     */
    fun trackMapApiSuccess(sessionId: String, latLng: ZLatLng, zomatoCity: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String, poiSourceAddressType: String?, isLocationChanged: Boolean)

    fun trackMapApiFailed(sessionId: String, latLng: ZLatLng, errorCode: String?, errorMessage: String?, flowForTracking: String, location: String?)

    /**
     * Here the city ids are non-null Ints, unlike the nullable ones of the map-context calls, so
     * callers must supply values.
     */
    fun trackClickSearchResults(zomatoLocation: ZomatoLocation, query: String, zomatoCityId: Int, entryZomatoCityId: Int, sessionId: String, trackingPageType: String, fromCache: Boolean?)

    fun trackLocationUpdated(zomatoLocation: ZomatoLocation, sessionId: String)

    fun trackSearchClosed(sessionId: String, pageType: String, zomatoCityId: Int, query: String)

    fun trackPreLoadedResultsTapped(zomatoLocation: ZomatoLocation, identifier: String, zomatoCityId: Int, sessionId: String, trackingPageType: String, isHelperAddress: Boolean?, placeType: String?)

    fun trackChangeLocationTapped(sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String)

    /**
     * This pairs with trackAddAddressFailed. Success passes the saved UserAddress, and failure
     * passes the flow with a nullable error code and message.
     */
    fun trackAddAddressSuccess(sessionId: String, userAddress: UserAddress, originLatLng: ZLatLng?, entryZomatoCityId: Int?)

    fun trackAddAddressFailed(sessionId: String, originLatLng: ZLatLng?, flow: String, errorCode: String?, errorMessage: String?)

    fun trackLocationSaved(zomatoLocation: ZomatoLocation, sessionId: String)

    fun trackLocationTextField(sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String, textFieldIdentifier: String, isFocused: Boolean, text: String)

    fun trackSelectorFieldTapped(sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String, identifier: String, text: String, isShown: Boolean)

    fun trackNextTapped(sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String, source: String, entryLocationPlaceId: String, flag: Boolean)

    fun trackPinMoved(sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String, newLatLng: ZLatLng, entryLocationPlaceId: String)

    /**
     * This is the generic form: the caller names the event and passes the shared map context, for
     * steps with no dedicated method.
     */
    fun trackEvent(event: String, sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int?, entryZomatoCityId: Int?, flowForTracking: String)

    fun trackGeocodePrompt(type: String, isShown: Boolean, sessionId: String, selectedLatLng: ZLatLng?, selectedLocation: ZomatoLocation?)

    /**
     * Unlike the other map-context calls, the city id here is a non-null Int.
     */
    fun trackMapPagePromptImpression(type: String, text: String, sessionId: String, originLatLng: ZLatLng?, location: ZomatoLocation?, zomatoCityId: Int, flow: String)

    /**
     * currentLocation may be null. The geocode and network-error flags are separate Booleans, so
     * both can be set at once.
     */
    fun trackOnAddAddress(sessionId: String, currentLocation: Location?, isGeocode: Boolean, isNetworkError: Boolean)
}
