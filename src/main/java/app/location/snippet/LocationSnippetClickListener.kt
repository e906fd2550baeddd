/*
 * Click handler for the location snippet. Each click passed to onDebouncedClick starts the
 * location search on the held fragment.
 */
package app.location.snippet

import android.view.View
import android.widget.FrameLayout
import app.snippet.types.DebouncedClickListener
import com.library.zomato.ordering.location.fragment.LocationFragment

class LocationSnippetClickListener(
    val layout: FrameLayout,
    val fragment: LocationFragment,
    val view: View
) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {
        fragment.startLocationSearch()
    }
}
