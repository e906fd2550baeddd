/*
 * Bundles all options for opening the location search into one Serializable object, so it can be
 * passed along when the screen is launched. The primary constructor takes every option with a
 * default, and each secondary constructor presets a group of them for a common opening: editing an
 * address, starting from the last known location, or starting from a saved location. The init
 * block settles the session id once, falling back to the id shared through SessionIdHolder and
 * generating one there if none exists. requestCode is not a constructor parameter, so only the
 * last secondary constructor sets it, after primary construction.
 */
package com.library.zomato.ordering.location.search

import android.text.TextUtils
import app.location.core.LocationController
import app.location.core.SessionIdHolder
import app.location.mapper.ZomatoLocationMapper
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

/**
 * Configuration passed to the location search screen.
 *
 * @param sessionId session to use; when empty the shared session id is used, generated if missing
 */
class LocationSearchActivityStarterConfig @JvmOverloads constructor(
        val searchType: SearchType = SearchType.DEFAULT,
        val showAddAddress: Boolean = true,
        val showDetectCurrentLocation: Boolean = true,
        var fetchData : Boolean = true,
        val changeLocationAppWide: Boolean = true,
        val filterByCityId: Int? = null,
        val resId: Int? = null,
        val searchHint: String? = null,
        val searchSubText: String? = null,
        val source: LocationSearchSource? = null,
        val searchTitle: String? = null,
        val showUserSavedLocations: Boolean = true,
        val showRecentLocations: Boolean = true,
        val showNearbyLocations: Boolean = true,
        var showUserAddresses: Boolean = true,
        val resultType: ResultType = ResultType.EXTERNAL,
        val needAddressModel: Boolean = false,
        var mapConfig: MapConfig? = null,
        sessionId: String? = null,
        var isAddressFlow: Boolean = false,
        var forceEntityName: String? = null,
        var shouldShowGPSPrompt : Boolean = false,
        var postbackParams: String? = null,
        val serviceType: String? = null,
        val forceShowDeliversTo: Boolean = false,
        /** The text the search starts with. */
        val searchQuery: String? = null,
        /** The home tab the search was opened from, e.g. "nutrition". */
        val tabId: String? = null,
        /** Whether the caller takes the v2 address result. */
        val addressV2Enabled: Boolean = false
) : Serializable {

    /**
     * Assigned once in init: a non-empty argument wins, otherwise the shared session id is read.
     */
    val sessionId: String?

    init {
        // TextUtils.isEmpty is true for both null and "", so either one falls through to the
        // shared id, and the !! below never meets null.
        if (!TextUtils.isEmpty(sessionId)) {
            this.sessionId = sessionId!!
        } else {
            // A shared id is generated only when the holder has none, so an existing shared
            // session is reused rather than replaced.
            if (TextUtils.isEmpty(SessionIdHolder.sessionId)) {
                SessionIdHolder.generateSessionId()
                this.sessionId = SessionIdHolder.sessionId
            } else {
                this.sessionId = SessionIdHolder.sessionId
            }
        }
    }

    /**
     * Edits the given address: the map starts from that address and its mapped location, the
     * choice stays local (changeLocationAppWide false), and an address model is asked for, with
     * fetchAddress following isAddressFlow.
     */
    constructor(userAddress: UserAddress,
                resId: Int? = null,
                source: LocationSearchSource?,
                sessionId: String? = null,
                isAddressFlow: Boolean = false) : this(
            resId = resId,
            source = source,
            changeLocationAppWide = false,
            needAddressModel = true,
            mapConfig = MapConfig(userAddress, ZomatoLocationMapper.toZomatoLocation(userAddress), fetchAddress = isAddressFlow),
            sessionId = sessionId,
            isAddressFlow = isAddressFlow)

    /**
     * Starts the map from LocationController's latest location, copied without its id, or null
     * when there is none; the third MapConfig argument sets addAddress, and the choice applies
     * app-wide with a GPS prompt.
     */
    constructor(resId: Int? = null, source: LocationSearchSource?) : this(
        source = source,
        resId = resId,
        changeLocationAppWide = true,
        needAddressModel = true,
        mapConfig = MapConfig(null, LocationController.latestLocation?.copyWithoutId(), true),
        shouldShowGPSPrompt = true)

    /**
     * Starts the map at a saved location, leaving all other options at their defaults.
     */
    constructor(savedLocation: ZomatoLocation,
                sessionId: String?,
                source: LocationSearchSource?) : this(
        source = source,
        mapConfig = MapConfig(zomatoLocation = savedLocation),
        sessionId = sessionId)

    /**
     * Same as the constructor above, but it also carries postbackParams, and the extra parameter
     * keeps the two overloads apart.
     */
    constructor(savedLocation: ZomatoLocation,
                sessionId: String,
                source: LocationSearchSource?, postbackParams: String?) : this(
        source = source,
        mapConfig = MapConfig(zomatoLocation = savedLocation),
        sessionId = sessionId,
        postbackParams = postbackParams)

    /**
     * The code the search screen's result comes back under; 0 when the opener awaits none.
     */
    var requestCode: Int = 0

    /**
     * A search of [searchType] opened from [source] (the food-at-work page's change of location),
     * offering to add an address only when [showAddAddress].
     */
    constructor(searchType: SearchType,
                showAddAddress: Boolean,
                requestCode: Int,
                source: LocationSearchSource?) : this(
        searchType = searchType,
        showAddAddress = showAddAddress,
        source = source) {
        // Runs after the primary constructor has finished, so requestCode is otherwise 0.
        this.requestCode = requestCode
    }
}
