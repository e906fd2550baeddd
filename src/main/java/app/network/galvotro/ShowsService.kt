/*
 * Contract for fetching an event's shows filtered by a type string.
 */
package app.network.galvotro

import app.network.Callback
import com.application.zomato.galvotro.data.shows.ShowsResponse

interface ShowsService {
    fun fetchShows(eventId: Int, type: String, responseCallback: Callback<in ShowsResponse?>)
}
