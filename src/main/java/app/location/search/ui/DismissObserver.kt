package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/** Closes the location search screen with no result. */
class DismissObserver(private val activity: LocationSearchActivity) : Observer<Void> {
    override fun onChanged(value: Void?) {
        activity.finish()
    }
}
