/*
 * Declares the tracking hooks that the location search screen calls. The interface holds no state
 * and sets no call order, so each method stands on its own and the implementation decides what is
 * sent. The session id is nullable throughout, for events raised before the screen knows it.
 */
package app.core.android.ordering.location.tracking

import android.location.Location
import app.locationsearch.SearchState
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Receives the location search screen's events for tracking: each carries the search session id
 * and the result type's name ("search" or "suggestions") where the screen knows them.
 */
interface LocationSearchCallback {
    fun onTopSearchVisibilityChanged(result: SearchState, searchType: String, sessionId: String?, resultType: String, isO2Serviceable: Boolean?)
    /**
     * Both permission flags and the last known fix, which may be null, are passed on as the screen
     * reports them.
     */
    fun onGPSPermissionClick(sessionId: String?, lastKnownLocation: Location?, alreadyGranted: Boolean, isPossiblyGranted: Boolean)
    fun onLocationFetched(location: Location?, sessionId: String?, resultType: String)
    fun onSuggestedAddressSelected(location: ZomatoLocation, sessionId: String?)
    fun onAutoDetectLocationClicked(sessionId: String?, resultType: String, source: String?, flow: String)
    fun onMoreOptionsClicked(location: ZomatoLocation, sessionId: String?)
    fun onAddNewAddressClicked(sessionId: String?, source: String?)
    /**
     * resultCount and position place the tapped result within the list shown for searchQuery.
     */
    fun onSearchLocationResultClicked(location: ZomatoLocation, searchQuery: String?, resultCount: Int, position: Int, sessionId: String?, resultType: String, isO2Serviceable: Boolean?)
    /**
     * identifier names the tapped address row; source is nullable, like the session id.
     */
    fun onAddressClicked(location: ZomatoLocation, identifier: String, position: Int, sessionId: String?, resultType: String, isO2Serviceable: Boolean?, source: String?)
    fun onScreenOpen(sessionId: String?, resultType: String, resultCount: Int, searchQuery: String?)
    fun onSearchQueryTracked(query: String?, sessionId: String?, resultType: String, source: String?)
}
