/*
 * Debounced click on the location snippet. It opens location search with the DEFAULT search type
 * and the host's search source, then tracks the session with the config's session id.
 */
package app.location.search2

import android.view.View
import app.location.LocationTracker
import app.location.core.LocationController
import app.snippet.types.DebouncedClickListener
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType

internal class LocationSearchClickAction(private val host: LocationBaseActivity) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val config = LocationSearchActivityStarterConfig(SearchType.DEFAULT, source = host.getSearchSource())
        LocationController.getInstance().start(host, config)
        LocationTracker.trackSession("", config.sessionId)
    }
}
